/*
 * Empty roles for a location search; none of them extend the base interfaces.
 */
package com.garterix.studentgroup.contract;

public interface SearchLocationContract {

    interface Presenter{
    }

    interface View {

    }

    interface Model {
    }
}
