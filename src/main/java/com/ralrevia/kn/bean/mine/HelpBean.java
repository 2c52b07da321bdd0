package com.ralrevia.kn.bean.mine;

// Holds the questions of api.php/index/help (result[].title / result[].content), which
// CustomerHelp_Activity reads with JSONObject and hands to ExpandableKeHu_Adapter.
public class HelpBean {

    public static class ListBean {
        private String title;
        // the answer, shown under the question
        private String introduce;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
