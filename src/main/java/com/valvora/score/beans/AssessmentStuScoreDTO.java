/*
 * Holds one page of student scores alongside the class's assessments, with page, size and total
 * for paging.
 */
package com.valvora.score.beans;

import java.util.List;

import lombok.Data;

/**
 * 学生评价信息,按学生分页，包含其所在班级全部评价信息
 */
@Data
public class AssessmentStuScoreDTO {
    List<StuScoreDTO> stuItems;//学生评分集合
    List<AssessmentDTO> assessmentItems;//当前班级评价
    int page;
    int size;
    Long total;
}
