/*
 * Implementers supply fetchPackageProducts and failHandler. getGuideItems copies the products into
 * an ArrayList<Any> for lists with mixed row types, and errorHandler returns failHandler, which
 * may be null.
 */
package purchase

import com.evnetra.hellobot.package_product.model.PackageProduct
import failure.FailHandler
import io.reactivex.Single

/** The packages the user has bought, shown as the rows of the package guide list. */
interface PackageGuideApi {
    val failHandler: FailHandler?

    fun fetchPackageProducts(): Single<List<PackageProduct>>

    fun getGuideItems(): Single<ArrayList<Any>> = fetchPackageProducts().map { ArrayList<Any>(it) }

    fun errorHandler(): FailHandler? = failHandler
}
