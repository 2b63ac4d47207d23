/*
 * Declares two no-argument callbacks, changeCompany and changePerson, for the implementer to act
 * on.
 */
package com.solnevex.library.callback;

public interface ChangeFragmentListener {

    void changeCompany();

    void changePerson();
}
