/*
 * Part of the backend stand-in (stubs/server): the wallet. my_money answers the balances (type 1
 * the user's "money", type 2 the writer balance of "wallets" when the user has one);
 * money/details pages the "wallet_details" rows, newest first, ten entries a page, with a month
 * header (table 1, the month's income and spend) before the first entry of each month;
 * get_cash checks the payment password, the account and the balance, lowers the balance and adds a
 * detail row; show_ali and bind_ali list and add the user's Alipay accounts; pay_password/change
 * and pay_password/set change the payment password (set takes an SMS code of sms_authcode/send).
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.Area;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Routes;

public class WalletArea implements Area {

    private static final int PAGE_SIZE = 10;

    @Override
    public void register(Routes routes) {
        routes.on("app/user/my_money", this::balances);
        routes.on("app/user/money/details", this::details);
        routes.on("app/user/get_cash", this::withdraw);
        routes.on("app/user/show_ali", this::accounts);
        routes.on("app/user/bind_ali", this::bindAccount);
        routes.on("app/user/pay_password/change", this::changePayPassword);
        routes.on("app/user/pay_password/set", this::setPayPassword);
    }

    private Reply balances(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonArray data = new JsonArray();
        data.add(balance(1, money(user)));
        JsonObject writer = writerWallet(request, user);
        if (writer != null) {
            data.add(balance(2, money(writer)));
        }
        return Reply.ok(data);
    }

    private static JsonObject balance(int type, double money) {
        JsonObject balance = new JsonObject();
        balance.addProperty("type", type);
        balance.addProperty("money", String.format(Locale.ROOT, "%.2f", money));
        return balance;
    }

    private Reply details(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> rows = new ArrayList<>(request.store.findAll("wallet_details", "user_id", user.get("id").getAsString()));
        rows.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        int page = Math.max(1, request.intParam("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            String month = month(rows.get(i));
            if (i == 0 || !month(rows.get(i - 1)).equals(month)) {
                double income = 0;
                double spend = 0;
                for (JsonObject row : rows) {
                    if (month(row).equals(month)) {
                        double money = money(row);
                        income += money > 0 ? money : 0;
                        spend += money < 0 ? -money : 0;
                    }
                }
                JsonObject header = new JsonObject();
                header.addProperty("table", 1);
                header.addProperty("name", month.substring(0, 4) + "年" + month.substring(5, 7) + "月");
                header.addProperty("income", String.format(Locale.ROOT, "%.2f", income));
                header.addProperty("spend", String.format(Locale.ROOT, "%.2f", spend));
                data.add(header);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("table", 0);
            entry.add("remark", rows.get(i).get("remark"));
            entry.addProperty("money", String.format(Locale.ROOT, "%+.2f", money(rows.get(i))));
            entry.add("create_time", rows.get(i).get("create_time"));
            data.add(entry);
        }
        return Reply.ok(data);
    }

    private static String month(JsonObject row) {
        return row.get("create_time").getAsString().substring(0, 7);
    }

    private Reply withdraw(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        if (!user.has("pay_password")) {
            return Reply.error(1, "请先设置支付密码");
        }
        if (!user.get("pay_password").getAsString().equals(request.param("pay_password"))) {
            return Reply.error(1, "支付密码错误");
        }
        JsonObject account = account(request, user, request.param("account_id"));
        if (account == null) {
            return Reply.error(1, "请选择提现账户");
        }
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(request.param("money")));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0)) {
            return Reply.error(1, "提现金额不正确");
        }
        int type = request.intParam("type", 0);
        JsonObject wallet = type == 1 ? user : type == 2 ? writerWallet(request, user) : null;
        if (wallet == null) {
            return Reply.error(1, "提现钱包不存在");
        }
        if (amount > money(wallet) + 1e-9) {
            return Reply.error(1, "余额不足");
        }
        wallet.addProperty("money", Math.round((money(wallet) - amount) * 100) / 100.0);
        JsonObject row = new JsonObject();
        row.add("user_id", user.get("id"));
        row.addProperty("remark", (type == 2 ? "创作者钱包提现至支付宝 " : "提现至支付宝 ") + account.get("account").getAsString());
        row.addProperty("money", -amount);
        row.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        request.store.insert("wallet_details", row);
        JsonObject data = new JsonObject();
        data.addProperty("deal_status", 3);
        return Reply.envelope(0, "提现成功", data);
    }

    private static JsonObject writerWallet(Request request, JsonObject user) {
        for (JsonObject wallet : request.store.findAll("wallets", "user_id", user.get("id").getAsString())) {
            if (wallet.get("type").getAsInt() == 2) {
                return wallet;
            }
        }
        return null;
    }

    private static double money(JsonObject record) {
        return record.has("money") ? record.get("money").getAsDouble() : 0;
    }

    private static JsonObject account(Request request, JsonObject user, String accountId) {
        JsonObject account = accountId == null ? null : request.store.find("ali_accounts", "id", accountId);
        return account != null && account.get("user_id").getAsString().equals(user.get("id").getAsString()) ? account : null;
    }

    private Reply accounts(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonArray accounts = new JsonArray();
        for (JsonObject account : request.store.findAll("ali_accounts", "user_id", user.get("id").getAsString())) {
            JsonObject shown = new JsonObject();
            shown.add("id", account.get("id"));
            shown.add("account", account.get("account"));
            accounts.add(shown);
        }
        JsonObject data = new JsonObject();
        data.add("accounts", accounts);
        return Reply.ok(data);
    }

    private Reply bindAccount(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String accountName = request.param("account");
        if (accountName == null) {
            return Reply.error(1, "请输入支付宝账号");
        }
        for (JsonObject account : request.store.findAll("ali_accounts", "user_id", user.get("id").getAsString())) {
            if (account.get("account").getAsString().equals(accountName)) {
                return Reply.error(1, "该账号已绑定");
            }
        }
        JsonObject account = new JsonObject();
        account.add("user_id", user.get("id"));
        account.addProperty("account", accountName);
        request.store.insert("ali_accounts", account);
        return Reply.ok();
    }

    private Reply changePayPassword(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String oldPassword = request.param("old_password");
        if (!user.has("pay_password") || !user.get("pay_password").getAsString().equals(oldPassword)) {
            return Reply.error(1, "原支付密码错误");
        }
        return newPayPassword(user, request.param("new_password"));
    }

    private Reply setPayPassword(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject issued = user.has("mobile") ? request.store.find("sms_codes", "mobile", user.get("mobile").getAsString()) : null;
        if (issued == null || !issued.get("code").getAsString().equals(request.param("code"))) {
            return Reply.error(1, "验证码错误");
        }
        Reply reply = newPayPassword(user, request.param("pay_password"));
        request.store.remove("sms_codes", issued);
        return reply;
    }

    private static Reply newPayPassword(JsonObject user, String password) {
        if (password == null || !password.matches("\\d{6}")) {
            return Reply.error(1, "支付密码应为6位数字");
        }
        user.addProperty("pay_password", password);
        return Reply.ok();
    }
}
