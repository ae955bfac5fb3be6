package com.quaratra.kywisdom.entity;

/**
 * 首页分类入口: one entry of the home category grid, made from a product classify.
 */
public class ModelHomeEntrance {
    private String name;
    private String image;
    private String id;

    public ModelHomeEntrance(String name, String image, String id) {
        this.name = name;
        this.image = image;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }
}
