/*
 * Holds two lists of the same item type, news and product. Each getter returns the stored list
 * itself and each setter stores the given list, so a change made through either reference shows in
 * both.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

public class SQDMyCollectionTwoModel {

    ArrayList<SQDMyCollectionThreeModel> news;
    ArrayList<SQDMyCollectionThreeModel> product;

    public ArrayList<SQDMyCollectionThreeModel> getNews() {
        return news;
    }

    public void setNews(ArrayList<SQDMyCollectionThreeModel> news) {
        this.news = news;
    }

    public ArrayList<SQDMyCollectionThreeModel> getProduct() {
        return product;
    }

    public void setProduct(ArrayList<SQDMyCollectionThreeModel> product) {
        this.product = product;
    }
}
