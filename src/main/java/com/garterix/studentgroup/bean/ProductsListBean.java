/*
 * Wraps ProductBean items under the plural field products; ProductListBean uses product.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class ProductsListBean {

    private List<ProductBean> products;

    public List<ProductBean> getProducts() {
        return products;
    }
}
