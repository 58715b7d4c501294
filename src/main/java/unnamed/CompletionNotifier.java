/*
 * Reports the outcome of one completed API task as telemetry. onComplete checks that reporting is
 * on and looks up the connected client by apiKey. It merges the global telemetry config with the
 * per-connection one from findMatchingConfig, maps the task outcome to an error code pair, and can
 * add timing. The InvocationReport built from these goes to the manager's Handler as a message, so
 * aggregation runs on that handler's thread rather than inside the completion callback.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

public final class CompletionNotifier implements CompletionListener {

    public final ApiManager client;
    public final char keyCode;
    public final ApiKey apiKey;
    public final long timeoutMs;
    /**
     * Must come from SystemClock.elapsedRealtime(), because onComplete subtracts it from that
     * clock to get the request time.
     */
    public final long startTimeRealtime;

    public CompletionNotifier(ApiManager client, int keyCode, ApiKey apiKey, long timeoutMs, long startTimeRealtime) {
        this.client = client;
        // The cast keeps only the low 16 bits of the int; for example 65537 is stored as 1.
        this.keyCode = (char) keyCode;
        this.apiKey = apiKey;
        this.timeoutMs = timeoutMs;
        this.startTimeRealtime = startTimeRealtime;
    }

    /**
     * The allowlist wins: when allowedMethodKeys is non-null the blocklist is ignored and keyCode
     * must appear in the allowlist. A key that passes returns the config only while the client's
     * invocationCount is below maxInvocationsLogged, so with a limit of 3, counts 0 to 2 pass and
     * 3 returns null.
     */
    public static TelemetryConfig findMatchingConfig(ConnectedClient connectedClient, BaseClient baseClient, int keyCode) {
        TelemetryConfig config = null;
        ConnectionInfo connectionInfo = baseClient.connectionInfo;
        if (connectionInfo != null) {
            config = connectionInfo.telemetryConfig;
        }

        if (config == null || !config.invocationTelemetryEnabled) {
            return null;
        }

        int[] allowedCodes = config.allowedMethodKeys;
        if (allowedCodes != null) {
            boolean found = false;
            for (int code : allowedCodes) {
                if (code == keyCode) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return null;
            }
        } else {
            int[] blockedCodes = config.blockedMethodKeys;
            if (blockedCodes != null) {
                for (int code : blockedCodes) {
                    if (code == keyCode) {
                        return null;
                    }
                }
            }
        }

        if (connectedClient.invocationCount < config.maxInvocationsLogged) {
            return config;
        }
        return null;
    }

    @Override
    public final void onComplete(TaskFuture task) {
        ApiManager client = this.client;
        if (!client.isReportingEnabled()) {
            return;
        }
        RootTelemetryConfig config = (RootTelemetryConfig) TelemetryConfigManager.getInstance().config;
        // A missing global config counts as enabled and falls back to the defaults below; a
        // present one must have invocation telemetry switched on.
        if (config == null || config.invocationTelemetryEnabled) {
            ConnectedClient connectedClient = (ConnectedClient) client.clients.get(apiKey);
            if (connectedClient == null) {
                return;
            }
            ApiClient api = connectedClient.apiClient;
            if (!(api instanceof BaseClient)) {
                return;
            }

            BaseClient baseClient = (BaseClient) api;
            long timeoutMs = this.timeoutMs;
            boolean timingEnabled = timeoutMs > 0;
            short publicSourceId = baseClient.serviceId;
            int periodMs, maxInvocations, version;

            if (config != null) {
                timingEnabled = timingEnabled & config.timingTelemetryEnabled;
                periodMs = config.batchPeriodMs;
                maxInvocations = config.maxInvocationsInBatch;
                version = config.version;
                // Once connected, the per-connection config can veto the report entirely, and it
                // replaces the timing flag and invocation limit; its timing flag overrides the
                // global one rather than combining with it.
                if (baseClient.connectionInfo != null && !baseClient.isConnecting()) {
                    TelemetryConfig matchedConfig = findMatchingConfig(connectedClient, baseClient, keyCode);
                    if (matchedConfig == null) {
                        return;
                    }
                    timingEnabled = matchedConfig.timingTelemetryEnabled && timeoutMs > 0;
                    maxInvocations = matchedConfig.maxInvocationsLogged;
                }
            } else {
                // Defaults when no global config exists: a 5000 ms batch period, up to 100
                // invocations per batch, version 0.
                periodMs = 5000;
                maxInvocations = 100;
                version = 0;
            }

            int errorCode;
            int errorSubCode;

            // Outcome mapping: success gives 0/0, cancellation gives 100/-1, an ApiFailure takes
            // errorCode from its Status and the sub-code from the connection result (or -1), and
            // any other exception gives 101/-1.
            if (task.isSuccessful()) {
                errorCode = 0;
                errorSubCode = 0;
            } else {
                if (((TaskFuture) task).canceled) {
                    errorSubCode = -1;
                    errorCode = 100;
                } else {
                    Exception exception = task.getException();
                    if (exception instanceof ApiFailure) {
                        Status status = ((ApiFailure) exception).status;
                        ConnectionStatus connectionResult = status.Q;
                        errorSubCode = connectionResult != null ? connectionResult.errorCode : -1;
                        errorCode = status.H;
                    } else {
                        errorCode = 101;
                        errorSubCode = -1;
                    }
                }
            }

            long adjustedTimeoutMs = 0;
            long startEpochMs = 0;
            int requestTime = -1;

            // Without timing the report carries 0, 0 and -1. With timing, requestTime is the
            // elapsed realtime since construction (start 1000 and now 1250 give 250), and
            // startEpochMs is the wall-clock time at completion.
            if (timingEnabled) {
                adjustedTimeoutMs = timeoutMs;
                startEpochMs = System.currentTimeMillis();
                requestTime = (int) (SystemClock.elapsedRealtime() - startTimeRealtime);
            }

            MethodInvocation invocation = new MethodInvocation(keyCode, errorCode, errorSubCode, adjustedTimeoutMs, startEpochMs,
                    null, null, publicSourceId, requestTime);
            InvocationReport report = new InvocationReport(invocation, version, periodMs, maxInvocations);

            Handler handler = client.handler;
            handler.sendMessage(handler.obtainMessage(18, report));
        }
    }
}
