package app.billing2;

import io.reactivex.Observable;
import io.reactivex.Single;

import billing.param.ConsumeProductParam;
import billing.param.ConnectBillingParam;
import billing.param.GetProductDetailsParam;
import billing.param.PurchaseProductParam;
import app.obbevo.HeartRepository;

/**
 * Factory for billing components, with one entry point per parameter or service type.
 */
public interface ComponentFactory {
    Single getRegistry();

    Observable createFor(PurchaseProductParam param);

    Single bindTo(ConsumeProductParam param);

    Single createForProvider(HeartRepository service);

    Observable createForListener(GetProductDetailsParam param);

    Observable createForCallback(ConnectBillingParam param);
}
