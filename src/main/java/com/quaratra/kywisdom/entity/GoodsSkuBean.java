/*
 * SKU data for one product: a list of purchasable combinations (CombsBean) and a list of keys
 * (SkuKeysBean), each key holding its possible values. All fields are public Strings or lists,
 * with no methods.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

public class GoodsSkuBean {

    public String productId;
    public String productIdImg;
    public String productIdName;
    public String productIdPrice;
    public List<CombsBean> combs;
    public List<SkuKeysBean> skuKeys;

    public static class CombsBean {

        public String skuId;
        public String skuImg;
        public String skuPrice;
        public String skuNum;
        public String comb;

    }

    public static class SkuKeysBean {

        public String keyId;
        public String keyName;
        public List<SkuValuesBean> skuValues;

        /**
         * Nested twice, so outside code refers to it as GoodsSkuBean.SkuKeysBean.SkuValuesBean.
         * Because it is static, it needs no enclosing instance.
         */
        public static class SkuValuesBean {

            public String skuImg;
            public String valueId;
            public String valueName;

        }
    }
}
