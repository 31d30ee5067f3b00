/*
 * Reads birth data and sex from identity-card numbers and counts days between dates.
 * CalcAgeByIdNumber takes the birth date from fixed positions. An 18-character number gives year,
 * month and day; any other length gives a two-digit year, prefixed with "19", and a month. It
 * returns a year/month/day string whose month and day come from getGapCount. isSex maps the
 * second-to-last character of an 18-character number to a code string.
 */
package com.dalnetix.yz.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StringUtil {

    /**
     * 根据身份证计算用户年龄
     * @param IDNumber 身份证号码
     * @return 年/月/日 格式的字符串
     */
    public String CalcAgeByIdNumber(String IDNumber) {
        Date nowTime = new Date(System.currentTimeMillis());
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        int year = 0;
        int month = 0;
        int day = 0;
        // A null number returns "0/0/0". A non-18 number shorter than 10 characters makes
        // substring throw.
        if (IDNumber != null) {
            if (IDNumber.length() == 18) {
                String curYear = df.format(nowTime).substring(0, 4);// 当前年份
                String curMonth = df.format(nowTime).substring(4, 6);// 当前月份
                String curDay = df.format(nowTime).substring(6, 8);// 当前日

                // Positions 6 to 13 of an 18-character number hold the birth date as yyyyMMdd.
                String birYear = IDNumber.substring(6, 10);// 生日年份
                String birMonth = IDNumber.substring(10, 12);// 生日月份
                String birDay = IDNumber.substring(12, 14);// 生日日

                Date birthday;
                try {
                    // 生日时间
                    birthday = df.parse(birYear + birMonth + birDay);


                    year = Integer.parseInt(curYear)
                            - Integer.parseInt(birYear);
                    // Comparing MMdd strings works because both are zero-padded: today 0301
                    // against birthday 0515 gives "0301" < "0515", so a year is taken off.
                    if ((curMonth + curDay).compareTo(birMonth + birDay) < 0) {
                        year--;// 今年生日未到
                    }
                    // Months are counted as 30 days, not calendar months. A gap of 400 days gives
                    // day 400 % 30 = 10 and month 13 % 12 = 1. A quotient of exactly 12 is kept,
                    // so 370 days gives month 12, day 10.
                    int numTime = getGapCount(birthday, nowTime);
                    // 天数
                    day = numTime % 30;
                    // 月数
                    if (numTime / 30 > 12) {
                        month = (numTime / 30) % 12;
                    } else {
                        month = numTime / 30;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else{
                String curYear = df.format(nowTime).substring(0, 4);// 当前年份
                String curMonth = df.format(nowTime).substring(4, 6);// 当前月份

                // Characters 6–7 give the year, always in the 1900s ("65" becomes 1965), and 8–9
                // the month; no day is read.
                String birYear = "19"+IDNumber.substring(6, 8);// 生日年份
                String birMonth = IDNumber.substring(8, 10);// 生日月份

                // Only the year is set here, one lower when the birth month is after the current
                // month. Month and day stay 0.
                if(Integer.parseInt(birMonth)<=Integer.parseInt(curMonth)){
                    year = Integer.parseInt(curYear)
                            - Integer.parseInt(birYear);
                }else{
                    year = Integer.parseInt(curYear)
                            - Integer.parseInt(birYear)-1;
                }


            }
        }
        return year+"/"+month+"/"+day;
    }

    /**
     * 得到二个日期间的间隔天数
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        return (int)((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Character 16 decides: an even digit gives "1", odd gives "0". Null, empty or non-18 input
     * gives "2". A non-digit there makes parseInt throw NumberFormatException.
     */
    public static String isSex(String id) {
        String sex;
        if(!TextUtils.isEmpty(id)){
            if(id.length()==18){
                int num=Integer.parseInt(id.substring(16,17));
                if(num%2==0){//女性
                    sex = "1";//0为男 1为女 2为未知
                }else{//男性
                    sex = "0";//0为男 1为女 2为未知
                }
            }else{
                sex = "2";
            }
        }else{
            sex = "2";//0为男 1为女 2为未知
        }

        return  sex;
    }
}
