/*
 * Runs the twitter4j OAuth handshake as deferred RxJava Singles. requestToken builds a Twitter
 * client from the consumer key pair, stores it in the implementer's twitter property and fetches a
 * request token. getAccessToken later exchanges the oauth_verifier from the callback URL on that
 * same client, so requestToken must complete first. The network calls run only when a Single is
 * subscribed.
 */
package app.login

import android.net.Uri
import io.reactivex.Single
import twitter4j.Twitter
import twitter4j.TwitterFactory
import twitter4j.auth.AccessToken
import twitter4j.auth.RequestToken
import twitter4j.conf.Configuration
import twitter4j.conf.ConfigurationBuilder

interface TwitterAuth {
    var twitter: Twitter

    fun getAccessToken(url: String): Single<AccessToken> {
        val oauthVerifier = Uri.parse(url).getQueryParameter("oauth_verifier")
        return Single.fromCallable { createAccessToken(oauthVerifier ?: "") }
    }

    fun requestToken(key: String, keySecret: String): Single<RequestToken> {
        return Single.fromCallable { createRequestToken(key, keySecret) }
    }

    private fun createRequestToken(key: String, keySecret: String): RequestToken {
        val configurationBuilder: Configuration = ConfigurationBuilder()
            .setDebugEnabled(true)
            .setOAuthConsumerKey(key)
            .setOAuthConsumerSecret(keySecret)
            .setIncludeEmailEnabled(true)
            .build()
        twitter = TwitterFactory(configurationBuilder).instance
        return twitter.oAuthRequestToken
    }

    private fun createAccessToken(oauthVerifier: String): AccessToken {
        return twitter.getOAuthAccessToken(oauthVerifier)
    }
}
