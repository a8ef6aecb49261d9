package com.garterix.studentgroup.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The price detail of a special task: the reply's data is a JSON array of these rows.
 */
public class WriterSpecialTaskPriceDetailBean extends ArrayList<WriterSpecialTaskPriceDetailBean.SpecialTaskPriceDetailBean> {

    public static class SpecialTaskPriceDetailBean {

        private String content;
        private String price;
        private List<String> msg_list;

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getMsg_list() {
            return msg_list;
        }
    }
}
