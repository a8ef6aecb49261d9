/*
 * Declares no state or methods; it only implements SearchLocationContract.Model.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.contract.SearchLocationContract;

public class SearchLocationModel implements SearchLocationContract.Model {
}
