/*
 * Models a three-level place tree: LocationBean, then its CityBean list, then each city's AreaBean
 * list. A child points to its parent by string id, not by object reference. In the sample, 110101
 * has parentid 110100, 110100 has parentid 110000, and 110000 has parentid 0 at the top. Each
 * level has only an all-fields constructor, so every node is built with all of its values at once.
 * The setters then replace single fields and do nothing to keep the parent ids consistent.
 */
package cn.fenbevel.qufalv.bean.common;

import java.util.List;

/**
 * Top level of the tree. Its parentid is "0" in the sample, and the code does not enforce this.
 */
public class LocationBean {
    /**
     * id : 110000
     * areaname : 北京市
     * parentid : 0
     * city : [{"id":"110100","areaname":"市辖区","parentid":"110000","area":[{"id":"110101","areaname":"东城区","parentid":"110100"},{"id":"110102","areaname":"西城区","parentid":"110100"},{"id":"110103","areaname":"崇文区","parentid":"110100"},{"id":"110104","areaname":"宣武区","parentid":"110100"},{"id":"110105","areaname":"朝阳区","parentid":"110100"},{"id":"110106","areaname":"丰台区","parentid":"110100"},{"id":"110107","areaname":"石景山区","parentid":"110100"},{"id":"110108","areaname":"海淀区","parentid":"110100"},{"id":"110109","areaname":"门头沟区","parentid":"110100"},{"id":"110111","areaname":"房山区","parentid":"110100"},{"id":"110112","areaname":"通州区","parentid":"110100"},{"id":"110113","areaname":"顺义区","parentid":"110100"},{"id":"110114","areaname":"昌平区","parentid":"110100"},{"id":"110115","areaname":"大兴区","parentid":"110100"}]},{"id":"110200","areaname":"县","parentid":"110000","area":[{"id":"110229","areaname":"延庆县","parentid":"110200"}]}]
     */

    private String id;
    private String areaname;
    /**
     * The link to the parent is a plain String, so nothing stops it from naming an id that does
     * not exist.
     */
    private String parentid;
    /**
     * The city list is held by reference, so changes made to it elsewhere show through getCity. It
     * can also be null, because the constructor accepts null.
     */
    private List<CityBean> city;

    /**
     * This is the only constructor, so the class has no no-argument constructor. Every caller must
     * supply all four values, and nulls are allowed.
     */
    public LocationBean(String id, String areaname, String parentid, List<CityBean> city) {
        this.id = id;
        this.areaname = areaname;
        this.parentid = parentid;
        this.city = city;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public String getId() {
        return id;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getParentid() {
        return parentid;
    }

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * A static nested class, so it can be built without an enclosing LocationBean, for example new
     * LocationBean.CityBean("110100", name, "110000", areas). Its parentid should match the id of
     * the LocationBean whose list holds it; the code does not check this.
     */
    public static class CityBean {
        /**
         * id : 110100
         * areaname : 市辖区
         * parentid : 110000
         * area : [{"id":"110101","areaname":"东城区","parentid":"110100"},{"id":"110102","areaname":"西城区","parentid":"110100"},{"id":"110103","areaname":"崇文区","parentid":"110100"},{"id":"110104","areaname":"宣武区","parentid":"110100"},{"id":"110105","areaname":"朝阳区","parentid":"110100"},{"id":"110106","areaname":"丰台区","parentid":"110100"},{"id":"110107","areaname":"石景山区","parentid":"110100"},{"id":"110108","areaname":"海淀区","parentid":"110100"},{"id":"110109","areaname":"门头沟区","parentid":"110100"},{"id":"110111","areaname":"房山区","parentid":"110100"},{"id":"110112","areaname":"通州区","parentid":"110100"},{"id":"110113","areaname":"顺义区","parentid":"110100"},{"id":"110114","areaname":"昌平区","parentid":"110100"},{"id":"110115","areaname":"大兴区","parentid":"110100"}]
         */

        private String id;
        private String areaname;
        private String parentid;
        /**
         * Leaf nodes for this city. The list is stored as given, and an empty or null list is
         * accepted.
         */
        private List<AreaBean> area;

        /**
         * Like the outer class, this one has only an all-fields constructor. The three String
         * parameters come first, so swapping id and parentid compiles without any warning.
         */
        public CityBean(String id, String areaname, String parentid, List<AreaBean> area) {
            this.id = id;
            this.areaname = areaname;
            this.parentid = parentid;
            this.area = area;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public String getId() {
            return id;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getParentid() {
            return parentid;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        /**
         * The bottom level of the tree. It has no child list, and it is linked upward only by
         * parentid, for example parentid 110100 for id 110101.
         */
        public static class AreaBean {
            /**
             * id : 110101
             * areaname : 东城区
             * parentid : 110100
             */

            private String id;
            private String areaname;
            private String parentid;

            /**
             * Takes id, areaname and parentid in that order. All three are Strings, so the
             * compiler cannot catch a swapped order.
             */
            public AreaBean(String id, String areaname, String parentid) {
                this.id = id;
                this.areaname = areaname;
                this.parentid = parentid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setAreaname(String areaname) {
                this.areaname = areaname;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public String getId() {
                return id;
            }

            public String getAreaname() {
                return areaname;
            }

            public String getParentid() {
                return parentid;
            }
        }
    }
}
