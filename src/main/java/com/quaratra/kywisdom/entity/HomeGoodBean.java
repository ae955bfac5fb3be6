/*
 * Public fields describing one product page: the product itself, banners, service strings and the
 * list of its SKUs. Only ProductSkusBean has methods, which are a few setters and a getter for
 * selection and quantity state. That state starts as unselected with a count of 1, and nothing
 * here syncs it with the server-side String fields.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

public class HomeGoodBean {

    public String url;//商品地址

    public List<String> service;//商品服务

    public List<String> strings;//弹窗的数量的价格的

    public ProductBean product;
    /**
     * isStandard is text, so callers compare Strings rather than test a boolean.
     */
    public String isStandard;
    public List<BannerListBean> bannerList;
    public List<ProductSkusBean> productSkus;

    public static class ProductBean {

        public String groupBy;
        public String skuId;
        public String orderBy;
        /**
         * productParameter is a single String here, unlike the list of name/value pairs in
         * GoodDetailBean.
         */
        public String productParameter;
        public String pageSize;
        public String productId;
        public String startTime;
        public String productName;
        public String updateTime;
        public String endTime;
        public String productNum;
        public String productIntro;
        public String pageNum;
        public String productOriginalPrice;
        public String productListimg;
        public String insertTime;
        public String productSales;
        public String productPrice;
        public String productImg;
        public String cartIds;
        public String maximumPurchase;
        public String productState;
        public String postage;
        public String productSort;
        public String productStock;
        public String productDetails;

    }

    public static class BannerListBean {

        public String groupBy;
        public String bannerImg;
        public String orderBy;
        public String pageSize;
        public String startTime;
        public String bannerSort;
        public String bannerBackground;
        public String bannerType;
        public String endTime;
        public String bannerUrl;
        public String pageNum;
        public String bannerId;
        public String insertTime;
        public String toId;
        public String name;
        public String toType;

    }

    /**
     * Only isChoosed, skuNum and currentNum have setters; all the other fields are public and
     * written directly.
     */
    public static class ProductSkusBean {

        public String cartId;//购物车条目 (a cart row's id)
        public String productId;
        public String skuPrice;
        public String skuSort;
        /**
         * skuNum is text and currentNum is an int, and setting one never changes the other. For
         * example, setSkuNum("5") leaves currentNum at 1.
         */
        public String skuNum;
        public String skuImg;
        public String skuId;
        public String sku;
        public String insertTime;
        //锁定是否选中
        public boolean isChoosed;
        //锁定用户加减
        public int currentNum=1;
        //是否为编辑状态
        public int productState=0;

        /**
         * The method and the boolean field share the name isChoosed, which Java allows because
         * fields and methods have separate namespaces. setChoosed writes that same field.
         */
        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        public void setSkuNum(String skuNum) {
            this.skuNum = skuNum;
        }

        /**
         * Stores any int without a bounds check, so 0 or a negative count is accepted as given.
         */
        public void setCurrentNum(int currentNum) {
            this.currentNum = currentNum;
        }


    }
}
