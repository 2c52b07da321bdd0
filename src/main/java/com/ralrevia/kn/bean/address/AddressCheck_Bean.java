/*
 * Both upper levels keep their children in a field named clist, so the two child classes differ
 * only by the X in ClistBeanX: ResultBean holds ClistBeanX entries, which hold ClistBean entries.
 * The picker reads each entry only through getPickerViewText, which returns the name, so the id of
 * a chosen region must be read from the entry object itself.
 */
package com.ralrevia.kn.bean.address;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

// Parses the reply of api.php/index/getxadr (provinces > cities > districts, each level shown by OptionsPickerView).
public class AddressCheck_Bean {
    private int status;
    private String msg;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements IPickerViewData {
        /**
         * Id kept as text, not as a number.
         */
        private String id;
        private String name;
        private List<ClistBeanX> clist;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ClistBeanX> getClist() {
            return clist;
        }

        public void setClist(List<ClistBeanX> clist) {
            this.clist = clist;
        }

        /**
         * The text OptionsPickerView shows for this region.
         */
        @Override
        public String getPickerViewText() {
            // Returns the name unchanged, so a region without a name shows null text.
            return name;
        }

        public static class ClistBeanX implements IPickerViewData {
            private String id;
            private String name;
            private List<ClistBean> clist;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ClistBean> getClist() {
                return clist;
            }

            public void setClist(List<ClistBean> clist) {
                this.clist = clist;
            }

            /**
             * The text OptionsPickerView shows for this region.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }

            /**
             * The last level: it has no clist, so the tree ends here.
             */
            public static class ClistBean implements IPickerViewData {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * The text OptionsPickerView shows for this region.
                 */
                @Override
                public String getPickerViewText() {
                    return name;
                }
            }
        }
    }
}
