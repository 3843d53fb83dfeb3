/*
 * Validates phone numbers by country against a built-in table of 25 countries. getCountryList
 * turns each row of name, dialing code, regex and minimum length into a Country. matchPhoneNumber
 * on a Country strips the dialing code and then tests the rest of the number against that
 * country's regex.
 */
package com.mirotor.mfun.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import lombok.Data;

public class PhoneNumberManager {

    /**
     * Lombok generates getters, setters, equals, hashCode and toString for the four fields.
     */
    @Data
    public static class Country{
        private String countryName;
        private String countryCode;
        private String countryPhoneMatch;
        /**
         * Filled from the table's fourth column; matchPhoneNumber does not read it.
         */
        private int minLength;

        public boolean matchPhoneNumber(String number){
            // Example: +8613812345678 starts with +86, so the code is removed, and 13812345678
            // then matches the China pattern of 1 followed by ten digits. replace removes every
            // occurrence of the code.
            if(number.startsWith(countryCode)){
                number = number.replace(countryCode,"");
            }
           // The patterns are anchored with ^ and $, so find must match the whole remaining
           // string; a leading space or an extra digit makes it fail.
           return Pattern.compile(getCountryPhoneMatch()).matcher(number).find();

        }
    }

    public static List<Country> getCountryList(){
        // Columns are country name, dialing code with plus sign, national number regex, and
        // minimum length as text.
        String [][]oriDatas = {
                {"Australia","+61","^(4[0-9]{2}[0-9]{6,7})$","9"},
                {"Austria","+43","^(6[0-9]{8,9})$","9"},
                {"Belgium","+32","^(4[0-9]{8,9})$","9"},
                {"China","+86","^(1[0-9]{2}[0-9]{8})$","11"},
                {"Finland","+358","^(4[0-9]{8})$","9"},
                {"France","+33","^([6|7][0-9]{8,9})$","9"},
                {"Germany","+49","^(1[0-9]{2}[0-9]{7,9})$","10"},
                {"Greece","+30","^(69[0-9]{8})$","10"},
                {"Hong Kong","+852","^(6[0-9]{7})$","8"},
                {"Indonesia","+62","^((8[0-9]{8,14})|(8[0]{10}[0-9]{4}))$","9"},
                {"Ireland","+353","^(8[0-9]{7,8})$","8"},
                {"Italy","+39","^(3[0-9]{2}[0-9]{6,8})$","9"},
                {"Japan","+81","^(90[0-9]{7,8})$","9"},
                {"Macau","+853","^(6[1-8]{1}[0-9]{5,6})$","7"},
                {"Malaysia","+60","^(1[1|2|3|4|5][0-9]{6,8})$","8"},
                {"Netherlands","+31","^(6[0-9]{7,8})$","8"},
                {"New Zealand","+64","^(2[0-9]{1}[0-9]{6,8})$","8"},
                {"Philippines","+63","^([8|9][0-9]{9})$","10"},
                {"Portugal","+351","^(9[0-9]{7,8})$","8"},
                {"Singapore","+65","^([8|9][0-9]{7})$","8"},
                {"Spain","+34","^((6[0-9]{8})|7[1-9]{1}[0-9]{7})$","9"},
                {"Taiwan","+886","^(9[0-9]{7})$","8"},
                {"Thailand","+66","^([8|9|6][0-9]{7,8})$","8"},
                {"United Kingdom","+44","^(7[0-9]{1}[0-9]{8,9})$","10"},
                {"Vietnam","+84","^([8|9][0-9]{2}[0-9]{6,7})$","9"},
        };
        // A new list is built on every call, so callers can change it without affecting other
        // callers.
        List<Country> list = new ArrayList<>();
        Country country;
        for(String []strs:oriDatas){
            country = new Country();
            country.setCountryName(strs[0]);
            country.setCountryCode(strs[1]);
            country.setCountryPhoneMatch(strs[2]);
            // Throws NumberFormatException if a length column is not an integer.
            country.setMinLength(Integer.parseInt(strs[3]));
            list.add(country);
        }
        return list;
    }

}
