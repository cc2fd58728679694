/*
 * Declares reactive billing operations, each typed only by its signature: a single pair of a
 * string and string list, product-detail streams for purchases and detail lookups, a consume
 * result, a heart deposit taken from a repository, and a connection stream.
 */
package app.billing2;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.android.billingclient.api.ProductDetails;
import com.evnetra.hellobot.heart_store.model.response.ConsumeProductResponse;
import com.evnetra.hellobot.heart_store.model.response.DepositHeartResponse;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;

import billing.param.ConsumeProductParam;
import billing.param.ConnectBillingParam;
import billing.param.GetProductDetailsParam;
import billing.param.PurchaseProductParam;
import app.heartstore.HeartRepository;

public interface ComponentFactory {
    Single<Pair<String, List<String>>> getRegistry();

    Observable<ProductDetails> createFor(PurchaseProductParam param);

    Single<ConsumeProductResponse> bindTo(ConsumeProductParam param);

    Single<DepositHeartResponse> createForProvider(HeartRepository service);

    Observable<List<ProductDetails>> createForListener(GetProductDetailsParam param);

    /**
     * Emits Unit, so subscribers learn only that an event happened, never any data.
     */
    Observable<Unit> createForCallback(ConnectBillingParam param);
}
