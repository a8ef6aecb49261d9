/*
 * Read-only holder for the home page reply, with nested types for award cards and the city. There
 * are no setters or constructors, so every field, nested ones included, is filled from outside by
 * reflection and then read through the getters. Any list or object that was never filled stays
 * null, so callers must check it before iterating.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

/**
 * The data of GET app/index/: banners, recommended tasks, award cards, and the city the server
 * placed the user in.
 */
public class HomePageBean {

    private List<BannersBean> banners;
    private List<TaskBean> tasks;
    private List<AwardsBean> awards;
    private String show_name;
    private CityAreaBean city_area;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<TaskBean> getTasks() {
        return tasks;
    }

    public List<AwardsBean> getAwards() {
        return awards;
    }

    public String getShow_name() {
        return show_name;
    }

    public CityAreaBean getCity_area() {
        return city_area;
    }

    /**
     * An award card. score and storage are ints, so a missing value reads as 0 rather than null.
     */
    public static class AwardsBean {

        private int id;
        private String name;
        private String image_url;
        private int score;
        private int storage;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getScore() {
            return score;
        }

        public int getStorage() {
            return storage;
        }
    }

    /**
     * city_id is an int, so an absent id reads as 0, while an absent city_name reads as null.
     */
    public static class CityAreaBean {

        private int city_id;
        private String city_name;

        public int getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }
    }
}
