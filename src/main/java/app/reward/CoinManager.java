/*
 * Keeps the user's coin balance in a lazily created singleton and saves each change to preferences
 * under "current_coin". Other constructors reuse the same int field for a parsed library version
 * (kind 12) or a key length of 16 or 32 (kind 13), and set a kind code that zza() and zza(Object)
 * switch on. The balance path is getInstance, then initialize, then setCurrentCoin and
 * decreaseCoin, which write through LoadStateAction.editor.
 */
package app.reward;

import strings.Strings;

import versioning.VersionSource;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.action.LoadStateAction;

import listeners.ValueListener;

import com.google.android.gms.internal.ads.Gi;
import com.google.android.gms.internal.ads.QE;
import com.google.android.gms.internal.ads.RE;
import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.m9;
import com.google.android.gms.internal.firebase_auth_api.G0_2;
import com.google.android.gms.internal.firebase_auth_api.L2;
import com.google.android.gms.internal.firebase_auth_api.P2_2;
import com.google.android.gms.internal.firebase_auth_api.t2_2;

import format.Messages;

import io.Streams;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import libraries.Checks;
import libraries.LibraryVersions;

import logging.TaggedLogger;

public final class CoinManager implements VersionSource, Gi, ak, L2 {
    public static volatile CoinManager instance;
    /**
     * Its meaning depends on kind: a balance, a version number or a key length.
     */
    public int currentCoin;

    /**
     * Fixed by each constructor; the (int, int) constructor accepts any value, including 3, the
     * only kind that zza() treats as a lookup.
     */
    public final int kind;

    /**
     * Lazily creates the singleton from the balance saved under "current_coin", or 0 if none is
     * saved. This check takes no lock, and instance is volatile so it sees a whole instance;
     * initialize repeats it under the lock so only one instance is stored.
     */
    public static CoinManager getInstance() {
        if (instance == null) {
            initialize(LoadStateAction.preferences.getInt("current_coin", 0));
        }
        return instance;
    }

    /**
     * Synchronized so that two racing callers cannot both store an instance. If an instance
     * already exists, initialCoin is ignored. Otherwise the new kind-0 instance writes its balance
     * back through setCurrentCoin, so LoadStateAction.editor must already be set.
     */
    public static synchronized void initialize(int initialCoin) {
        Log.d("CoinManager", "RewardAdManager::initialize()");

        if (instance == null) {
            CoinManager manager = new CoinManager(0, (byte) 0);
            manager.setCurrentCoin(initialCoin);
            instance = manager;
        }
    }

    /**
     * Reads the firebase-auth version once and caches it in LibraryVersions.versions, so later
     * calls skip the resource, then builds a kind-12 instance from it.
     */
    public static CoinManager fromLibraryVersion() {
        LibraryVersions libraryVersions = LibraryVersions.instance;
        TaggedLogger logger = LibraryVersions.logger;
        Checks.checkNotEmpty("firebase-auth", "Please provide a valid libraryName");
        ConcurrentHashMap versions = libraryVersions.versions;
        String libraryVersion;
        // ConcurrentHashMap holds no null values, so a cached entry is never null.
        if (versions.containsKey("firebase-auth")) {
            libraryVersion = (String) versions.get("firebase-auth");
        } else {
            Properties properties = new Properties();
            libraryVersion = null;
            InputStream resourceAsStream = null;
            try {
                resourceAsStream = LibraryVersions.class.getResourceAsStream("/firebase-auth.properties");
                if (resourceAsStream != null) {
                    properties.load(resourceAsStream);
                    // A missing resource, or a file with no version property, leaves null here,
                    // which becomes "UNKNOWN" below.
                    libraryVersion = properties.getProperty("version", null);
                    String message = "firebase-auth version is " + libraryVersion;
                    if (Log.isLoggable(logger.tag, Log.VERBOSE)) {
                        String prefix = logger.prefix;
                        Log.v("LibraryVersion", prefix != null ? prefix.concat(message) : message);
                    }
                } else if (Log.isLoggable(logger.tag, Log.WARN)) {
                    String prefix = logger.prefix;
                    Log.w("LibraryVersion",
                            prefix == null
                            ? "Failed to get app version for libraryName: firebase-auth"
                            : prefix.concat("Failed to get app version for libraryName: firebase-auth"));
                }
            } catch (IOException e) {
                // A read failure is only logged and falls through to the "UNKNOWN" default.
                if (Log.isLoggable(logger.tag, Log.ERROR)) {
                    String prefix = logger.prefix;
                    Log.e("LibraryVersion",
                            prefix != null
                            ? prefix.concat("Failed to get app version for libraryName: firebase-auth")
                            : "Failed to get app version for libraryName: firebase-auth",
                            e);
                }
            } finally {
                if (resourceAsStream != null) {
                    Streams.closeQuietly(resourceAsStream);
                }
            }
            if (libraryVersion == null) {
                if (Log.isLoggable(logger.tag, Log.DEBUG)) {
                    String prefix = logger.prefix;
                    Log.d("LibraryVersion",
                            prefix != null
                            ? prefix.concat(".properties file is dropped during release process. Failure to read app version is expected during Google internal testing where locally-built libraries are used")
                            : ".properties file is dropped during release process. Failure to read app version is expected during Google internal testing where locally-built libraries are used");
                }
                // The fallback is cached as well, so a failed lookup is not retried.
                libraryVersion = "UNKNOWN";
            }
            versions.put("firebase-auth", libraryVersion);
        }
        // An empty value or "UNKNOWN" becomes "-1", so the version constructor gets a numeric
        // string.
        return new CoinManager(TextUtils.isEmpty(libraryVersion) || libraryVersion.equals("UNKNOWN") ? "-1" : libraryVersion);
    }

    /**
     * The byte parameter only separates this overload from (int, int); the balance starts at 0.
     */
    public CoinManager(int kind, byte unused) {
        this.kind = kind;
    }

    public CoinManager(int value, int kind) {
        this.kind = kind;
        this.currentCoin = value;
    }

    /**
     * qe is not stored; kind 10 routes zza(Object) to the a call on RE.
     */
    public CoinManager(QE qe, int value) {
        this.kind = 10;
        this.currentCoin = value;
    }

    public CoinManager(QE qe, int value, long extra) {
        this.kind = 9;
        this.currentCoin = value;
    }

    /**
     * Neither qe nor the m9 arguments are kept; kind 11 falls to the default branch in
     * zza(Object).
     */
    public CoinManager(QE qe, int value, m9 first, m9 second) {
        this.kind = 11;
        this.currentCoin = value;
    }

    public CoinManager(String version) {
        this.kind = 12;
        int libraryVersion = -1;

        try {
            List<String> versionParts = G0_2.p().r(version);
            // With one part, the whole input string is parsed, not the part.
            if (versionParts.size() == 1) {
                libraryVersion = Integer.parseInt(version);
            } else if (versionParts.size() >= 3) {
                int parsedVersion =
                        Integer.parseInt(versionParts.get(0)) * 1000000 +
                                Integer.parseInt(versionParts.get(1)) * 1000 +
                                Integer.parseInt(versionParts.get(2));
                libraryVersion = parsedVersion;
            }
        } catch (final IllegalArgumentException illegalArgumentException) {

            // NumberFormatException is an IllegalArgumentException, so a non-numeric part ends
            // here and the value stays -1.
            if (Log.isLoggable("LibraryVersionContainer", Log.DEBUG)) {
                Log.d(
                        "LibraryVersionContainer",
                        String.format("Version code parsing failed for: %s with exception %s.", version, illegalArgumentException));
            }
        }

        this.currentCoin = libraryVersion;
    }

    public CoinManager(int keySize) throws InvalidAlgorithmParameterException {
        this.kind = 13;

        // zzb and c both rely on currentCoin holding 16 or 32.
        if (keySize != 16 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(Messages.withNumber(keySize, "Unsupported key length: "));
        }
        this.currentCoin = keySize;
    }

    public CoinManager(CoinManager other) {
        // The copy always gets kind 7, whatever other.kind is.
        this.kind = 7;

        this.currentCoin = other.currentCoin;
    }

    public boolean decreaseCoin(int coin) {
        Log.d("CoinManager", "=============================");
        Log.d("CoinManager", "= currentCoin=" + currentCoin);
        Log.d("CoinManager", "> decreaseCoin=" + coin);
        Log.d("CoinManager", "=============================");
        // A short balance returns false with nothing changed; an exact match is allowed: balance 5
        // and cost 5 leaves 0 and returns true.
        if (currentCoin < coin) {
            return false;
        }
        setCurrentCoin(currentCoin - coin);
        return true;
    }

    /**
     * Rejects any key whose length is not currentCoin, so an instance built with 32 throws for a
     * 16-byte key; pt is never read.
     */
    @Override
    public byte[] c(byte[] key, byte[] data, byte[] info, byte[] pt) throws GeneralSecurityException {
        int keyLength = key.length;
        if (keyLength != this.currentCoin) {
            throw new InvalidAlgorithmParameterException(Messages.withNumber(keyLength, "Unexpected key length: "));
        }
        return new t2_2(key, false).a(data, info);
    }

    @Override
    public int d(Context context, String libraryName, boolean includeVersionCode) {
        return 0;
    }

    /**
     * The field changes first, and apply() queues the preference write without waiting for disk,
     * so currentCoin already shows the new value.
     */
    public void setCurrentCoin(int coin) {
        currentCoin = coin;

        LoadStateAction.editor.putInt("current_coin", coin).apply();
        Log.d("CoinManager", "=============================");
        Log.d("CoinManager", "= setCurrentCoin=" + coin);
        Log.d("CoinManager", "=============================");
    }

    @Override
    public int g(Context context, String str) {
        return currentCoin;
    }

    /**
     * Passes "X" and the decimal balance to Strings.join; a balance of 12 gives "X" and "12".
     */
    public String formatCoin() {
        return Strings.join("X", Integer.toString(currentCoin));
    }

    /**
     * Under kind 3 a value missing from the table gives 0; every other kind returns currentCoin
     * unchanged.
     */
    @Override
    public int zza() {
        switch (kind) {
            case 3: {
                int keyId = this.currentCoin;
                switch (keyId) {
                    case 2:
                        return 10;
                    case 5:
                        return 11;
                    case 29:
                        return 12;
                    case 42:
                        return 16;
                    case 22:
                        return 1073741824;
                    case 23:
                        return 15;
                    default:
                        return 0;
                }
            }
            default:
                return this.currentCoin;
        }
    }

    /**
     * The argument type must match kind: a ValueListener for kind 5 and an RE otherwise. Any kind
     * other than 5, 9 or 10, including the singleton's 0, reaches the o call, and a mismatched
     * argument throws ClassCastException.
     */
    @Override
    public void zza(Object reward) {
        switch (kind) {
            case 5:
                ValueListener itemToExchange = (ValueListener) reward;
                itemToExchange.onValue(currentCoin);
                return;
            case 9:
                ((RE) reward).zzh(currentCoin);
                return;
            case 10:
                ((RE) reward).a(currentCoin);
                return;
        }

        RE re = (RE) reward;
        re.o(currentCoin);
    }

    /**
     * Any value other than 16 or 32 throws; the key-size constructor guarantees one of them.
     */
    @Override
    public byte[] zzb() throws GeneralSecurityException {
        int l = this.currentCoin;
        if (l == 16) {
            return P2_2.i;
        }
        if (l == 32) {
            return P2_2.j;
        }
        throw new GeneralSecurityException("Could not determine HPKE AEAD ID");
    }
}
