/*
 * Holds the wallet answer: balance and frozen amount as money strings, plus four lists that the
 * wallet screen renders. The two explanation types have the same fields but stay separate classes,
 * so each list keeps its own element type. Fields the answer never set stay null, so callers check
 * the lists before indexing them.
 */
package com.quaratra.kywisdom.entity;

import java.util.List;

/**
 * 我的钱包: /app/user/getUserWallet. Balance and frozen amount as money strings, the frozen
 * explanation (the first is shown), the explanation list, the banner and the rolling notices.
 */
public class myWallEntity {
    /**
     * Kept as the server's text; no parsing or rounding happens here.
     */
    private String user_cash;
    private String user_frozen;
    private List<FrozenExplainsBean> frozenExplains;
    private List<MoneyExplainsBean> moneyExplains;
    private List<BannerBean> banner;
    private List<MustSeesBean> mustSees;

    public String getUser_cash() {
        return user_cash;
    }

    public String getUser_frozen() {
        return user_frozen;
    }

    public List<FrozenExplainsBean> getFrozenExplains() {
        return frozenExplains;
    }

    public List<MoneyExplainsBean> getMoneyExplains() {
        return moneyExplains;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<MustSeesBean> getMustSees() {
        return mustSees;
    }

    /** A system text: systemMsg its title, systemValue its body. */
    public static class FrozenExplainsBean {
        private String systemValue;
        private String systemMsg;

        public String getSystemValue() {
            return systemValue;
        }

        public String getSystemMsg() {
            return systemMsg;
        }
    }

    public static class MoneyExplainsBean {
        private String systemValue;
        private String systemMsg;

        public String getSystemValue() {
            return systemValue;
        }

        public String getSystemMsg() {
            return systemMsg;
        }
    }

    /**
     * Only the image address is carried for each banner slide.
     */
    public static class BannerBean {
        private String banner_img;

        public String getBanner_img() {
            return banner_img;
        }
    }

    /**
     * Only the text is carried for each rolling notice; unlike the explanations, it has no title.
     */
    public static class MustSeesBean {
        private String systemValue;

        public String getSystemValue() {
            return systemValue;
        }
    }
}
