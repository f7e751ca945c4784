/*
 * Holds an int code plus wind, air, washcar, temperature, weather and humidity strings.
 */
package cn.galberex.entity;

public class WeatherInfo {
    public int code;
    public String wind;
    public String air;
    public String washcar;
    public String temperature;
    public String weather;
    public String humidity;
}
