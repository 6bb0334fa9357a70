/*
 * Three-way outcome built only through the factories, each setting at most one field. The checks
 * give the exception priority, then the error; success is whatever remains.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.base;

/** A use case's outcome: its result, the error it answered, or the exception it threw. */
public class UseCaseResponse<Result, Err> {

    private final Result result;
    private final Err error;
    private final Exception exception;

    private UseCaseResponse(Result result, Err error, Exception exception) {
        this.result = result;
        this.error = error;
        this.exception = exception;
    }

    /**
     * A null result still counts as success.
     */
    public static <Result, Err> UseCaseResponse<Result, Err> ok(Result result) {
        return new UseCaseResponse<>(result, null, null);
    }

    public static <Result, Err> UseCaseResponse<Result, Err> error(Err error) {
        return new UseCaseResponse<>(null, error, null);
    }

    public static <Result, Err> UseCaseResponse<Result, Err> exception(Exception exception) {
        return new UseCaseResponse<>(null, null, exception);
    }

    public boolean isException() {
        return exception != null;
    }

    public boolean isError() {
        // A null error with no exception reads as success, which is why UseCaseErrors never
        // returns null.
        return exception == null && error != null;
    }

    public Result getResult() {
        return result;
    }

    public Err getError() {
        return error;
    }

    public Exception getException() {
        return exception;
    }
}
