package com.global.seller.center.home.widgets.university;

import java.io.Serializable;
import java.util.List;

/**
 * The course card's model: the card's link, its livestream (icon and link) and its courses.
 */
public class UniversityCardEntity implements Serializable {

    public String redirectUrl;
    public Livestream livestream;
    public List<Course> courseList;

    public static class Livestream implements Serializable {
        public String icon;
        public String redirectUrl;
    }

    public static class Course implements Serializable {
        public String icon;
        public String title;
        public String redirectUrl;
    }
}
