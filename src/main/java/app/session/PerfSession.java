/*
 * A Parcelable performance-session record holding an ID, a sampled flag and a Timestamp. create()
 * makes a new session and decides sampling by comparing Math.random() with a rate resolved from
 * several config sources in turn. proto() converts one session to a SessionMessage, and
 * toProtoArray converts a list so that a sampled session leads the array. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package app.session;

import app.parcel.ParcelCreator;
import app.perfconfig.ConfigResolver;
import app.perfconfig.SessionSamplingRateFlag;
import app.perfproto.SessionMessage;
import app.perfutil.OptionalValue;
import app.perfutil.Timestamp;
import app.time.TimeSource;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.n_2;

import java.util.List;
import java.util.UUID;

public final class PerfSession implements Parcelable {
    public static final Parcelable.Creator<PerfSession> CREATOR = new ParcelCreator(7);
    public final String sessionId;
    /**
     * Stays false unless create() draws under the sampling rate or a Parcel carries a non-zero
     * byte.
     */
    public boolean sampled = false;
    public final Timestamp gaugeMetadata;

    public PerfSession(String str, TimeSource timeSource) {
        this.sessionId = str;
        this.gaugeMetadata = new Timestamp();
    }

    /**
     * Sets the session ID and, only when sampled, the sampled mark, then builds the message.
     */
    public final SessionMessage proto() {
        n_2 builder = SessionMessage.newBuilder();
        builder.k();
        SessionMessage.setSessionId((SessionMessage) builder.c, this.sessionId);
        if (this.sampled) {
            builder.k();
            SessionMessage.markSampled((SessionMessage) builder.c);
        }
        return (SessionMessage) builder.i();
    }

    // The first sampled session is moved to the front of the array.
    public static SessionMessage[] toProtoArray(List list) {
        // An empty list gives null, not an empty array. Example: [A, B sampled, C sampled] holds
        // A's proto; at i=1 B goes to slot 0 and A to slot 1; at i=2 z is already true, so C stays
        // in slot 2, giving [B, A, C].
        if (list.isEmpty()) {
            return null;
        }
        SessionMessage[] protos = new SessionMessage[list.size()];
        SessionMessage proto = ((PerfSession) list.get(0)).proto();
        int size = list.size();
        boolean z = false;
        for (int i = 1; i < size; i++) {
            SessionMessage proto2 = ((PerfSession) list.get(i)).proto();
            if (z || !((PerfSession) list.get(i)).sampled) {
                protos[i] = proto2;
            } else {
                protos[0] = proto2;
                protos[i] = proto;
                z = true;
            }
        }
        // With no sampled session after index 0, the first proto keeps slot 0 and the order is
        // unchanged.
        if (!z) {
            protos[0] = proto;
        }
        return protos;
    }

    public static PerfSession create() {
        // Removing the dashes leaves the UUID's 32 hex digits.
        String uuid = UUID.randomUUID().toString();
        PerfSession perfSession = new PerfSession(uuid.replace("-", ""), new TimeSource(14));
        ConfigResolver config = ConfigResolver.getInstance();
        // When collection is disabled z stays false, so the session is never sampled.
        boolean z = false;
        if (config.isCollectionEnabled()) {
            double random = Math.random();
            SessionSamplingRateFlag flag;
            // The shared flag is created lazily under the class lock, so concurrent create() calls
            // all get one instance.
            synchronized (SessionSamplingRateFlag.class) {
                if (SessionSamplingRateFlag.instance == null) {
                    SessionSamplingRateFlag.instance = new SessionSamplingRateFlag();
                }
                flag = SessionSamplingRateFlag.instance;
            }
            OptionalValue metadataValue = config.getMetadataValue(flag);
            // The metadata value is a percentage.
            double d = 100.0d;
            // d first serves as the divisor and is then replaced by the rate, so a metadata value
            // of 5 becomes 0.05; it is used only if that quotient passes isValidRate.
            if (metadataValue.isAvailable() && ConfigResolver.isValidRate(((Double) metadataValue.get()).doubleValue() / d)) {
                d = ((Double) metadataValue.get()).doubleValue() / d;
            } else {
                // A remote value is already a fraction; when valid it is also written to the
                // device cache before use.
                OptionalValue remoteConfigValueOrDefault = config.remoteConfig.getDouble("fpr_vc_session_sampling_rate");
                if (remoteConfigValueOrDefault.isAvailable() && ConfigResolver.isValidRate(((Double) remoteConfigValueOrDefault.get()).doubleValue())) {
                    config.deviceCache.setValue("com.google.firebase.perf.SessionSamplingRate", ((Double) remoteConfigValueOrDefault.get()).doubleValue());
                    d = ((Double) remoteConfigValueOrDefault.get()).doubleValue();
                } else {
                    OptionalValue cachedValue = config.getCachedValue(flag);
                    // With no valid metadata, remote or cached value, the rate falls back to 0.01,
                    // about one session in a hundred.
                    d = (cachedValue.isAvailable() && ConfigResolver.isValidRate(((Double) cachedValue.get()).doubleValue())) ? ((Double) cachedValue.get()).doubleValue() : 0.01d;
                }
            }
            // Math.random() is in [0, 1), so a rate of 0.25 samples about a quarter of sessions.
            if (random < d) {
                z = true;
            }
        }
        perfSession.sampled = z;
        return perfSession;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes ID, sampled byte, then Timestamp; the Parcel constructor below reads in this
        // exact order.
        parcel.writeString(this.sessionId);
        parcel.writeByte((byte) (this.sampled ? 1 : 0));
        parcel.writeParcelable(this.gaugeMetadata, 0);
    }

    public PerfSession(final Parcel parcel) {
        this.sessionId = parcel.readString();
        this.sampled = parcel.readByte() != 0;
        this.gaugeMetadata = (Timestamp) parcel.readParcelable(Timestamp.class.getClassLoader());
    }
}
