/*
 * Requests the buildings of one project and models the reply as a tree: Bean for a building, Unit
 * for a unit and Room for a room, each with its own check flag. setData pushes a check state one
 * level down, and deepClone copies a node with everything beneath it through Java serialization,
 * so the copy can be edited apart from the original. keys and datas are two collections created
 * lazily on first get.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuildData implements IRequestApi, Serializable {

    /**
     * Path the request is sent to; it is the same for every instance.
     */
    @Override
    public String getApi() {
        return "/app/estate/query/project/boxes.as";
    }

    /**
     * 项目编码
     */
    @HttpRename("projectCode")
    private String projectCode;

    /**
     * Returns this so the call chains; for example, new BuildData().setProjectCode(code) can be
     * passed straight on as the request.
     */
    public BuildData setProjectCode(String projectCode) {
        this.projectCode = projectCode;
        return this;
    }

    /** 旧界面用：单元名称和各单元的房间，用到时才创建，所以不会随请求提交 */
    private ArrayList<String> keys;
    private HashMap<String, UnitData> datas;

    /**
     * Creates the list on the first call and returns that same list afterwards, so items added
     * through it stay; it never returns null.
     */
    public ArrayList<String> getKeys() {
        if (keys == null) {
            keys = new ArrayList<>();
        }
        return keys;
    }

    /**
     * Same lazy pattern as getKeys: one map, created on the first call and shared with every later
     * caller.
     */
    public HashMap<String, UnitData> getDatas() {
        if (datas == null) {
            datas = new HashMap<>();
        }
        return datas;
    }

    /**
     * Building node; being static, it keeps no link to a BuildData, so serializing it does not
     * pull one in.
     */
    public final static class Bean implements Serializable {
        private String build;
        private int id;
        private boolean isCheck = false;

        public String getBuildSno() {
            return buildSno;
        }

        public List<Unit> getUnits() {
            return units;
        }

        private String buildSno;
        private List<Unit> units;
        private List<String> listUnit;
        /**
         * Starts as an empty map, but setHashUnit can replace it with any map, including null;
         * nothing here keeps it in step with units.
         */
        private HashMap<String, Unit> hashUnit = new HashMap<>();

        /**
         * Shows only build and isCheck, not the units.
         */
        @Override
        public String toString() {
            return "Bean{" +
                    "build='" + build + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }

        /**
         * Sets the check flag on every unit in the given list, not on this building's own flag and
         * not on the rooms under those units; a null or empty list does nothing. For example,
         * setData(getUnits(), true) marks each unit checked while each room keeps its old flag.
         */
        public void setData(List<Unit> unitList, boolean isCheck) {
            if (unitList != null && unitList.size() > 0) {
                for (int i = 0; i < unitList.size(); i++) {
                    unitList.get(i).setCheck(isCheck);
                }
            }
        }

        // Copies the object through serialization; returns null if that fails
        public Bean deepClone() {
            // Stays null unless the read-back below succeeds.
            Bean checkedCard = null;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                // Writes this building and everything reachable from it, units and rooms included;
                // a member that cannot be serialized raises an IOException here.
                objectOutputStream.writeObject(this);
                // Closing flushes the buffered bytes, so toByteArray below sees the whole object.
                objectOutputStream.close();

                ByteArrayInputStream inputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
                // The object read back is a newly built graph that shares no node with this one,
                // so flags set on the copy leave the original unchanged.
                checkedCard = (Bean) objectInputStream.readObject();
            } catch (IOException | ClassNotFoundException e) {
            }
            return checkedCard;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBuild() {
            return build;
        }

        public void setBuild(String build) {
            this.build = build;
        }

        public List<String> getListUnit() {
            return listUnit;
        }

        public void setListUnit(List<String> listUnit) {
            this.listUnit = listUnit;
        }

        public HashMap<String, Unit> getHashUnit() {
            return hashUnit;
        }

        public void setHashUnit(HashMap<String, Unit> hashUnit) {
            this.hashUnit = hashUnit;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Unit node with rooms as its children, built on the same pattern as Bean one level down.
         */
        public final static class Unit implements Serializable {
            private String build;
            private String unit;
            private int id;
            private boolean isCheck = false;

            public String getUnitSno() {
                return unitSno;
            }

            private String unitSno;
            public List<Room> getRooms() {
                return rooms;
            }

            private List<Room> rooms;
            private List<String> listRoom;
            /**
             * Works like hashUnit one level down: empty at first, replaceable through setHashRoom,
             * and not kept in step with rooms.
             */
            private HashMap<String, Room> hashRoom = new HashMap<>();

            @Override
            public String toString() {
                return "Unit{" +
                        "unit='" + unit + '\'' +
                        ", isCheck=" + isCheck +
                        '}';
            }

            /**
             * Sets the flag on each room in the given list only; the unit's own flag is untouched,
             * and null or empty input is ignored.
             */
            public void setData(List<Room> roomList, boolean isCheck) {
                if (roomList != null && roomList.size() > 0) {
                    for (int i = 0; i < roomList.size(); i++) {
                        roomList.get(i).setCheck(isCheck);
                    }
                }
            }

            // Copies the object through serialization; returns null if that fails
            public Unit deepClone() {
                // Copies this unit and its rooms the same way Bean.deepClone does; any IOException
                // or ClassNotFoundException leaves the result null.
                Unit checkedCard = null;
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                    objectOutputStream.writeObject(this);
                    objectOutputStream.close();

                    ByteArrayInputStream inputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                    ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
                    checkedCard = (Unit) objectInputStream.readObject();
                } catch (IOException | ClassNotFoundException e) {
                }
                return checkedCard;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBuild() {
                return build;
            }

            public String getUnit() {
                return unit;
            }

            public void setBuild(String build) {
                this.build = build;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public List<String> getListRoom() {
                return listRoom;
            }

            public void setListRoom(List<String> listRoom) {
                this.listRoom = listRoom;
            }

            public HashMap<String, Room> getHashRoom() {
                return hashRoom;
            }

            public void setHashRoom(HashMap<String, Room> hashRoom) {
                this.hashRoom = hashRoom;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            /**
             * Leaf of the tree: a room with its name, mac, phone and check flag; only id, build,
             * unit and the flag have setters.
             */
            public final static class Room implements Serializable {
                private String build;
                private String unit;
                private String room;
                private int id;
                private String roomSno;
                private String name;
                private String mac;
                private String phone;
                private boolean isCheck = false;

                public String getPhone() {
                    return phone;
                }

                public String getRoomSno() {
                    return roomSno;
                }

                public String getName() {
                    return name;
                }

                public String getRoom() {
                    return room;
                }

                public String getMac() {
                    return mac;
                }

                /**
                 * Shows room, mac and isCheck only.
                 */
                @Override
                public String toString() {
                    return "Room{" +
                            "room='" + room + '\'' +
                            ", mac='" + mac + '\'' +
                            ", isCheck=" + isCheck +
                            '}';
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getBuild() {
                    return build;
                }

                public String getUnit() {
                    return unit;
                }

                public void setBuild(String build) {
                    this.build = build;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public boolean isCheck() {
                    return isCheck;
                }

                public void setCheck(boolean check) {
                    isCheck = check;
                }
            }
        }
    }
}
