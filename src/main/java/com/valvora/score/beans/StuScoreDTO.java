/*
 * A score tied to a student and/or team, class and assessment, plus inherited id and paging.
 */
package com.valvora.score.beans;

import com.valvora.base.BaseDTO;

import lombok.Data;

@Data
public class StuScoreDTO extends BaseDTO {
    private Long userId;//学生id
    private Long teamId;//团队id
    private Long classId;//班级id
    private Long assessmentId;//评价id
    private Float score;//成绩
}
