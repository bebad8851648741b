/*
 * One student's efficiency value within a class.
 */
package com.valvora.daizhang.student.beans;

import lombok.Data;

@Data
public class StudentCaseRecordDTO {
    private Long userId;//学生id
    private Long classId;//班级id
    private Float efficiency;//效能
}
