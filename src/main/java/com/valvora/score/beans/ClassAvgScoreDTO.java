package com.valvora.score.beans;

import lombok.Data;

/**
 * 某班级平均成绩统计表
 * */
@Data
public class ClassAvgScoreDTO {
    private Long classId;//班级id
    /**
     * Averages are held as strings, so formatting and rounding are fixed before they reach this
     * object.
     */
    private String taxationAvgScore;//税务平均分数
    private String financeAvgScore;//财务平均分数
    private String ratingAvgScore;//评级平均分数
    private String signAvgScore;//会签平均分数
    private String summaryAvgScore;//总结报告平均分数
    private String efficiencyAvgScore;//工作效率平均分数
    private String diligenceAvgScore;//工作勤勉平均分数
}
