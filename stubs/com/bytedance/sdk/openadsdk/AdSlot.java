// Stand-in for the Pangle SDK, old API (com.bytedance.sdk.openadsdk.AdSlot), not served: an ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId, bid;

    AdSlot(String codeId, String bid) {
        this.codeId = codeId;
        this.bid = bid;
    }

    public static class Builder {
        private String codeId, bid;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId, bid);
        }
    }
}
