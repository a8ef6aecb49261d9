/*
 * One redeemed award and its codes: name, image, unit score, exchange count, and the list of sn
 * and pwd pairs in sns. Read it as getAward() first; if that is null, none of the fields behind it
 * can be reached.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class OrderCDKeyBean {

    private OrderCDKeyAwardBean award;

    public OrderCDKeyAwardBean getAward() {
        return award;
    }

    public static class OrderCDKeyAwardBean {

        private String name;
        private String image_url;
        private int score;
        private int exchange_cnt;
        /**
         * One CDKeyBean per code. The list is null when it was never filled.
         */
        private List<CDKeyBean> sns;

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getScore() {
            return score;
        }

        public int getExchange_cnt() {
            return exchange_cnt;
        }

        public List<CDKeyBean> getSns() {
            return sns;
        }

        /**
         * A single code (sn) with its password (pwd), both held as text.
         */
        public static class CDKeyBean {

            private String sn;
            private String pwd;

            public String getSn() {
                return sn;
            }

            public String getPwd() {
                return pwd;
            }
        }
    }
}
