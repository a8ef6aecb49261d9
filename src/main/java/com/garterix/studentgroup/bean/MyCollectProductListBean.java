/*
 * List of the user's collected articles and works, read through getColl_data. Each entry carries
 * two ids: coll_id for the collection entry and id for the item it points to. Passing id where
 * coll_id is expected addresses the wrong record.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class MyCollectProductListBean {

    private List<CollDataBean> coll_data;

    public List<CollDataBean> getColl_data() {
        return coll_data;
    }

    /**
     * A collected article or work; coll_id identifies the collection entry for deletion, id the
     * article or work.
     */
    public static class CollDataBean {

        private int coll_id;
        private int id;
        private String title;
        private String icon;
        private String user_icon;
        /**
         * Kept as text. Its format is not checked here, so callers must parse it themselves.
         */
        private String create_time;
        private int like_num;
        private int reading;
        /**
         * An int here, so an absent flag reads 0, whereas ProductBean keeps is_video as a nullable
         * Integer.
         */
        private int is_video;
        private String tag_name;

        public int getColl_id() {
            return coll_id;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getLike_num() {
            return like_num;
        }

        public int getReading() {
            return reading;
        }

        public int getIs_video() {
            return is_video;
        }

        public String getTag_name() {
            return tag_name;
        }
    }
}
