/*
 * Declares no state or methods; it only implements PublishArticleContract.Model.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.contract.PublishArticleContract;

public class PublishArticleModel implements PublishArticleContract.Model {
}
