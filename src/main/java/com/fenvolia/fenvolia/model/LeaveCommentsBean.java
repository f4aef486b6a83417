/*
 * Models a paged list of comments two levels deep. The outer class carries kind, total, index and
 * count with a list of ItemsBean entries. Each ItemsBean holds ids, a nickname, avatar, content,
 * counters and flags, plus its own list of ItemsBeans. Those repeat most of the same fields but
 * have no further list, so nesting stops at the second level. All three classes are mutable
 * holders whose setters store values unchecked, and their toString methods chain, so printing the
 * outer bean prints every entry at both levels.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;

/**
 * 留言列表假实体类
 */
public class LeaveCommentsBean {

    /**
     * Unlike the other response beans, this one has no code or message field, so no status result
     * can be read from it.
     */
    private String kind;
    private int total;
    private int index;
    /**
     * total, index and count are stored exactly as set; nothing relates them to each other or to
     * items.size(), so count may say 10 while items holds 3.
     */
    private int count;
    private List<ItemsBean> items;

    @Override
    public String toString() {
        // Prints items through List.toString, which calls ItemsBean.toString for each element, and
        // that in turn prints its own nested items list.
        return "LeaveCommentsBean{" +
                "kind='" + kind + '\'' +
                ", total=" + total +
                ", index=" + index +
                ", count=" + count +
                ", items=" + items +
                '}';
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getKind() {
        return kind;
    }

    public int getTotal() {
        return total;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Static nested, so entries can be created without an enclosing LeaveCommentsBean.
     */
    public static class ItemsBean {

        @Override
        public String toString() {
            // Covers every field of the entry, including is_thumbed and the nested items, so the
            // output grows with the number of second-level entries.
            return "ItemsBean{" +
                    "id=" + id +
                    ", pid=" + pid +
                    ", mid=" + mid +
                    ", pname='" + pname + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", content='" + content + '\'' +
                    ", thumbs=" + thumbs +
                    ", top=" + top +
                    ", show_level=" + show_level +
                    ", is_thumbed=" + is_thumbed +
                    ", created=" + created +
                    ", items=" + items +
                    '}';
        }

        private int id;
        private int pid;
        private int mid;
        /**
         * pname exists only on this first level; ItemsBeans has no such field.
         */
        private String pname;

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        private String nickname;
        private String avatar;
        private String content;

        /**
         * The accessors for is_thumbed appear above the field; declaration order has no effect in
         * Java.
         */
        public int getIs_thumbed() {
            return is_thumbed;
        }

        public void setIs_thumbed(int is_thumbed) {
            this.is_thumbed = is_thumbed;
        }

        /**
         * thumbs and is_thumbed are separate ints, and setting one does not update the other; a
         * caller that changes the thumbed flag must adjust thumbs itself to keep them in step.
         */
        private int thumbs;
        private int is_thumbed;
        /**
         * top and show_level are plain ints with no range checks.
         */
        private int top;
        private int show_level;
        /**
         * created is an int here, as it is in ItemsBeans.
         */
        private int created;
        /**
         * Null until setItems is called, so code walking the second level must handle a missing
         * list; the getter returns the same reference that was set.
         */
        private List<ItemsBeans> items;

        public void setId(int id) {
            this.id = id;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setThumbs(int thumbs) {
            this.thumbs = thumbs;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setShow_level(int show_level) {
            this.show_level = show_level;
        }

        public void setCreated(int created) {
            this.created = created;
        }

        public void setItems(List<ItemsBeans> items) {
            this.items = items;
        }

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public int getMid() {
            return mid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public int getThumbs() {
            return thumbs;
        }

        public int getTop() {
            return top;
        }

        public int getShow_level() {
            return show_level;
        }

        public int getCreated() {
            return created;
        }

        public List<ItemsBeans> getItems() {
            return items;
        }

        /**
         * Second-level entry with the same fields as ItemsBean except pname and the items list, so
         * it cannot hold entries of its own.
         */
        public static class ItemsBeans {

            @Override
            public String toString() {
                return "ItemsBeans{" +
                        "id=" + id +
                        ", pid=" + pid +
                        ", mid=" + mid +
                        ", nickname='" + nickname + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", content='" + content + '\'' +
                        ", thumbs=" + thumbs +
                        ", top=" + top +
                        ", show_level=" + show_level +
                        ", created=" + created +
                        '}';
            }

            private int id;
            private int pid;
            private int mid;
            private String nickname;
            private String avatar;
            private String content;
            private int thumbs;
            private int top;
            private int show_level;
            private int created;
            /**
             * is_thumbed comes last here and, as on the first level, changes only through its own
             * setter.
             */
            private int is_thumbed;

            public int getIs_thumbed() {
                return is_thumbed;
            }

            public void setIs_thumbed(int is_thumbed) {
                this.is_thumbed = is_thumbed;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setThumbs(int thumbs) {
                this.thumbs = thumbs;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public void setShow_level(int show_level) {
                this.show_level = show_level;
            }

            public void setCreated(int created) {
                this.created = created;
            }

            public int getId() {
                return id;
            }

            public int getPid() {
                return pid;
            }

            public int getMid() {
                return mid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public int getThumbs() {
                return thumbs;
            }

            public int getTop() {
                return top;
            }

            public int getShow_level() {
                return show_level;
            }

            public int getCreated() {
                return created;
            }
        }
    }
}
