/*
 * Groups the home page data into one object: a back string, banners, goods, labels and product
 * categories, all held in public fields. The goods list reuses GoodsBean, while the other three
 * lists use inner classes defined here. No method fills or checks any field.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

public class HomeDataBean {

    public String back;
    public List<BannerListBean> bannerList;
    /**
     * Each GoodsBean here is also an ICartItem and reports itemType, which starts as TYPE_CHILD.
     */
    public List<GoodsBean> goods;
    public List<LabelListBean> labelList;
    public List<ProductClassifyListBean> productClassifyList;

    /**
     * Non-static inner class, so creating one needs an enclosing HomeDataBean, as in home.new
     * BannerListBean(). It is a separate type from HomeGoodBean.BannerListBean even though both
     * have the same field names.
     */
    public class BannerListBean {

        public String bannerBackground;
        public String bannerId;
        public String bannerImg;
        public String bannerSort;
        public String bannerType;
        public String bannerUrl;
        public String insertTime;
        public String name;

        public String pageSize;
        public String pageNum;
        public String startTime;
        public String endTime;
        public String groupBy;
        public String orderBy;
        public String toType;

        public String toId;
    }

    /**
     * Inner class like BannerListBean, so each instance needs an enclosing HomeDataBean. All its
     * fields are Strings that stay null until set.
     */
    public class LabelListBean {

        public String endTime;
        public String groupBy;
        public String insertTime;
        public String labelId;
        public String labelImg;
        public String labelSort;
        public String labelTitle;
        public String orderBy;
        public String pageNum;
        public String pageSize;
        public String startTime;
        public String updateTime;

    }

    /**
     * Also an inner class. productId and bannerUrl sit here as single Strings, with nothing that
     * links them to other lists.
     */
    public class ProductClassifyListBean {

        public String bannerUrl;
        public String classifyBanner;
        public String classifyId;
        public String classifyImg;
        public String classifyLevel;
        public String classifyName;
        public String classifyParid;
        public String insertTime;
        public String parClassifyName;
        public String endTime;
        public String groupBy;
        public String hide;
        public String orderBy;
        public String pageNum;
        public String pageSize;
        public String productId;
        public String startTime;
        public String updateTime;

    }
}
