/*
 * Wraps ProductBean items under the singular field product; ProductsListBean uses products
 * instead.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class ProductListBean {

    private List<ProductBean> product;

    public List<ProductBean> getProduct() {
        return product;
    }
}
