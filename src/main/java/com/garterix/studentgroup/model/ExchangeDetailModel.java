/*
 * Implements ExchangeDetailContract.Model with no fields or methods, so it keeps no state.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.contract.ExchangeDetailContract;

public class ExchangeDetailModel implements ExchangeDetailContract.Model {

}
