/*
 * Stores and reads the signed-in user's login and profile responses on the device through Hawk, so
 * other code can reach them without a network call. Each save, get and remove trio works on one
 * key from Key, and Hawk must be initialised before any of these calls.
 */
package com.welvano.mitrapengepul.persistence;

import com.welvano.mitrapengepul.model.response.auth.login.Login;
import com.welvano.mitrapengepul.model.response.profile.Profile;
import com.orhanobut.hawk.Hawk;

public class Preferences {

    public static void saveLoginResponse(Login login) {
        Hawk.put(Key.LOGIN, login);
    }

    public static Login getLoginResponse() {
        return Hawk.get(Key.LOGIN);
    }

    public static void removeLoginResponse() {
        Hawk.delete(Key.LOGIN);
    }

    public static void saveProfileResponse(Profile profile) {
        Hawk.put(Key.PROFILE, profile);
    }

    public static Profile getProfileResponse() {
        return Hawk.get(Key.PROFILE);
    }

    public static void removeProfileResponse() {
        Hawk.delete(Key.PROFILE);
    }

    public class Key {

        /**
         * Renaming either string leaves values saved under the old key unreachable by the get and
         * remove methods.
         */
        static final String LOGIN = "Key.Login";
        static final String PROFILE = "Key.Profile";

    }

}
