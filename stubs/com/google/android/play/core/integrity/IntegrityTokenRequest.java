// Stand-in for the Play Integrity API (not reached here): a token request carrying a nonce.
package com.google.android.play.core.integrity;

public final class IntegrityTokenRequest {
    private final String nonce;

    private IntegrityTokenRequest(String nonce) {
        this.nonce = nonce;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String nonce;

        private Builder() {
        }

        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public IntegrityTokenRequest build() {
            return new IntegrityTokenRequest(nonce);
        }
    }
}
