package util;

import com.global.seller.center.foundation.session.SessionAccounts;
import com.global.seller.center.foundation.session.domain.Account;

/** The country a signed-in account belongs to. */
public class CountryResolver {
    public static String getCountryCode(String userId) {
        Account account = SessionAccounts.findAccount(userId);
        return account != null ? account.countryCode : null;
    }
}
