/*
 * Carries a class's average practice-effectiveness score and its teacher id, plus whatever BaseDTO
 * supplies; Lombok generates the accessors.
 */
package com.valvora.score.beans;

import com.valvora.base.BaseDTO;

import lombok.Data;

@Data
public class EffecClassDTO extends BaseDTO {
    private Long classId;//班级id
    private Double avgScore;//班级实践实效平均分
    private Long teacherId;//老师id
}
