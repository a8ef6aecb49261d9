/*
 * Resets a forgotten payment password: the same SMS code form as setting one (SetMoneyPayPassord),
 * under its own title.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.set;

import com.garterix.studentgroup.myselfcentre.money.SetMoneyPayPassord;

/*忘记支付密码*/
public class ForgetPayPasswordActivity extends SetMoneyPayPassord {

    @Override
    protected String getTitleText() {
        return "忘记支付密码";
    }
}
