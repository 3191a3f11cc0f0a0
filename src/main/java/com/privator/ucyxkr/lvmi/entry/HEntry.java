/*
 * Parses the home answer into three lists that share ProductBean's fields. Recommendations also
 * carry pushContent.
 */
package com.privator.ucyxkr.lvmi.entry;

import java.util.List;

/**
 * The home answer: banners, recommendations and offers.
 */
public class HEntry extends Entry<HEntry.DataBean> {

    /**
     * The getters return the lists as parsed, so a list missing from the answer comes back null,
     * not empty.
     */
    public static class DataBean {
        private List<BannerBean> banner;
        private List<RecommendBean> recommend;
        private List<OfferBean> offer;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public List<OfferBean> getOffer() {
            return offer;
        }

        public static class BannerBean extends ProductBean {
        }

        /**
         * Adds only pushContent to the shared product fields.
         */
        public static class RecommendBean extends ProductBean {
            private String pushContent;

            public String getPushContent() {
                return pushContent;
            }
        }

        public static class OfferBean extends ProductBean {
        }
    }
}
