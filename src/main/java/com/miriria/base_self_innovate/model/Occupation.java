/*
 * Holds a campus list in which each entry maps string keys to string arrays, with a plain getter
 * and setter.
 */
package com.miriria.base_self_innovate.model;

import java.util.ArrayList;
import java.util.HashMap;

public class Occupation {
    ArrayList<HashMap<String, String[]>> campus;



    public void setCampus(ArrayList<HashMap<String, String[]>> campus) {
        this.campus = campus;
    }

    public ArrayList<HashMap<String, String[]>> getCampus() {
        return campus;
    }

}
