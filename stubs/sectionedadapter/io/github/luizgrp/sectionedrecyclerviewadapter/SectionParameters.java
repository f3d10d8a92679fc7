// Stand-in for the sectioned adapter library's SectionParameters: the layouts of a section's
// items, header and footer.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {
    final Integer itemResourceId;
    final Integer headerResourceId;
    final Integer footerResourceId;

    private SectionParameters(Builder builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
        footerResourceId = builder.footerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Integer itemResourceId;
        private Integer headerResourceId;
        private Integer footerResourceId;

        public Builder itemResourceId(int resourceId) {
            itemResourceId = resourceId;
            return this;
        }

        public Builder headerResourceId(int resourceId) {
            headerResourceId = resourceId;
            return this;
        }

        public Builder footerResourceId(int resourceId) {
            footerResourceId = resourceId;
            return this;
        }

        /**
         * Builds without itemResourceId here, failing later when inflate unboxes null; the library
         * throws IllegalArgumentException at build time.
         */
        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
