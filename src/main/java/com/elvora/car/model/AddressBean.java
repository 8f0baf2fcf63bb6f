/*
 * Three-level region tree. Each AddressBean holds a name and a list of CityBean children. Each
 * CityBean holds a name, full name, adCode, location and a list of AreaBean children. AreaBean has
 * the same four strings but no children. Nothing here loads or links the levels; the nested child
 * lists alone form the tree. Unlike the response models, these classes neither extend BaseModel
 * nor implement Serializable.
 */
package com.elvora.car.model;

import java.util.List;

public class AddressBean {
    private String name;
    /**
     * Null until set, so callers walking the tree need a null check before iterating.
     */
    private List<CityBean> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getChild() {
        return child;
    }

    public void setChild(List<CityBean> child) {
        this.child = child;
    }

    public static class CityBean {
        private String name;
        private String fullName;
        private String adCode;
        private String location;
        /**
         * Shares the name child with the top level but holds AreaBean, so the level is given by
         * the list's element type, not by the field name.
         */
        private List<AreaBean> child;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public List<AreaBean> getChild() {
            return child;
        }

        public void setChild(List<AreaBean> child) {
            this.child = child;
        }

        /**
         * Leaf level of the tree: no child list.
         */
        public static class AreaBean {
            private String name;
            private String fullName;
            private String adCode;
            private String location;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getAdCode() {
                return adCode;
            }

            public void setAdCode(String adCode) {
                this.adCode = adCode;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }
        }
    }
}
