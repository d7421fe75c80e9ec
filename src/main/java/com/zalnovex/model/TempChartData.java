/*
 * Collects chart points in three fixed arrays of 31 String slots, each null until filled. min and
 * max sit alongside them and start at 0.
 */
package com.zalnovex.model;

public class TempChartData {

    private int min = 0;//最小的温度
    private int max = 0;//最大的温度
    private String[] datas1 = new String[31];
    private String[] datas2 = new String[31];
    private String[] datas3 = new String[31];

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String[] getDatas1() {
        return datas1;
    }

    /**
     * Stores data only when index is below 31. A larger index is dropped without notice, while a
     * negative one throws ArrayIndexOutOfBoundsException. setData2 and setData3 behave the same
     * way.
     */
    public void setData1(int index, String data) {
        if (index < this.datas1.length) {
            this.datas1[index] = data;
        }
    }

    public String[] getDatas2() {
        return datas2;
    }

    public void setData2(int index, String data) {
        if (index < this.datas2.length) {
            this.datas2[index] = data;
        }
    }

    public String[] getDatas3() {
        return datas3;
    }

    public void setData3(int index, String data) {
        if (index < this.datas3.length) {
            this.datas3[index] = data;
        }
    }
}
