package app.billing2;

import gr.m_2;
import gr.t_2;

import billing.param.ConsumeProductParam;
import billing.param.ConnectBillingParam;
import billing.param.GetProductDetailsParam;
import billing.param.PurchaseProductParam;
import app.obbevo.ApiService;

/**
 * Factory for billing components, with one entry point per parameter or service type.
 */
public interface ComponentFactory {
    t_2 getRegistry();

    m_2 createFor(PurchaseProductParam param);

    t_2 bindTo(ConsumeProductParam param);

    t_2 createForProvider(ApiService service);

    m_2 createForListener(GetProductDetailsParam param);

    m_2 createForCallback(ConnectBillingParam param);
}
