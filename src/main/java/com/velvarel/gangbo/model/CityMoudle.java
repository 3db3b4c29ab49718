package com.velvarel.gangbo.model;

import java.util.List;

/**
 * One section of the city list: its title ("热门城市:" or a letter) and its cities.
 */
public class CityMoudle {

    /**
     * Unlike the reply models it does not extend BaseModel and is filled through setters.
     */
    private String title;
    private List<String> citys;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getCitys() {
        return citys;
    }

    public void setCitys(List<String> citys) {
        this.citys = citys;
    }
}
