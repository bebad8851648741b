/*
 * Exercises the assessment, template and score clients end to end inside the example application's
 * context, each test writing rows and reading them back through the same clients. Tests use
 * separate class ids (10, 30, 40), and their expected totals hold only while no other rows share
 * those class ids.
 */
package com.valvora.score;

import static org.junit.jupiter.api.Assertions.*;

import com.valvora.classes.beans.ClassStudentDTO;
import com.valvora.daizhang.student.beans.StudentCaseRecordDTO;
import com.valvora.score.beans.AssessmentDTO;
import com.valvora.score.beans.AssessmentTempDTO;
import com.valvora.score.beans.StuScoreDTO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Starts the real embedded server on the configured port rather than a random one.
 */
@SpringBootTest(classes = ScoreExample.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ScoreClientsTest {
    @Autowired AssessmentClientService assessments;
    @Autowired AssessmentTempClientService templates;
    @Autowired StuScoreClientService stuScores;

    @Test
    void assessmentsOfAClass() {
        AssessmentDTO assessment = new AssessmentDTO();
        assessment.setCode("taxation");
        assessment.setClassId(10L);
        // Save answers the new id as a string in data, so it is parsed to a Long for later
        // lookups.
        Long id = Long.valueOf(assessments.save(assessment).getData());
        // The total of 2 below expects this to add a second row, finance, to class 10, so the
        // local object must still have no id.
        assessment.setCode("finance");
        assessments.saveBatch(assessment);
        assertEquals("taxation", assessments.selectById(id).getData().getCode());
        assertEquals(id, assessments.queryByCode("taxation", 10L).getData().getId());
        // The same code in class 11 is expected to give null data, so lookup is by code and class
        // together.
        assertNull(assessments.queryByCode("taxation", 11L).getData());
        // With page 1 of size 1, the total still counts both class-10 rows while the list holds
        // one.
        assessment.setPage(1);
        assessment.setSize(1);
        var page = assessments.queryList(assessment).getData();
        assertEquals(2, page.getTotal());
        assertEquals(1, page.getList().size());
        assertEquals("1", assessments.del(id).getData());
    }

    @Test
    void assessmentTemplates() {
        AssessmentTempDTO template = new AssessmentTempDTO();
        template.setName("summary");
        Long id = Long.valueOf(templates.save(template).getData());
        assertEquals("summary", templates.selectById(id).getData().getName());
        // Removing one id is expected to answer "1" in data.
        assertEquals("1", templates.delByIds(new Long[]{id}).getData());
    }

    @Test
    void studentAndTeamScores() {
        // Two student rows and one team row, all in class 30.
        stuScores.saveByUserIds(new Long[]{31L, 32L}, 90F, 30L);
        stuScores.saveByTeamIds(new Long[]{33L}, 80F, 30L);
        // Score queries answer a map, so totals are read by key; after JSON decoding a small
        // number comes back as Integer, which matches the int literal.
        assertEquals(1, stuScores.userScore(31L, 30L).getData().get("total"));
        assertEquals(1, stuScores.queryTeamClassList(33L, 30L).getData().get("total"));
        StuScoreDTO query = new StuScoreDTO();
        query.setClassId(30L);
        // Page 2 of size 1 skips the first of the two class-30 student rows, so the one item
        // expected is user 32.
        query.setPage(2);
        query.setSize(1);
        var students = stuScores.queryList(query).getData();
        assertEquals(2, students.get("total"));
        // stuItems decodes as a list of maps, hence the casts.
        assertEquals(32, ((Map) ((List<?>) students.get("stuItems")).get(0)).get("userId"));
        // The same query is reused for teams; total counts every class-30 team row, not just those
        // on page 2.
        assertEquals(1, stuScores.queryTeamList(query).getData().get("total"));
        stuScores.deleteByTeamIds(List.of(33L), 1L);
        // After deleting team 33's rows, its class query is expected to report 0.
        assertEquals(0, stuScores.queryTeamClassList(33L, 30L).getData().get("total"));
    }

    @Test
    void classAverages() {
        AssessmentDTO assessment = new AssessmentDTO();
        assessment.setCode("finance");
        assessment.setClassId(40L);
        StuScoreDTO score = new StuScoreDTO();
        score.setAssessmentId(Long.valueOf(assessments.save(assessment).getData()));
        score.setClassId(40L);
        score.setUserId(41L);
        score.setScore(80F);
        stuScores.saveOrUpdate(score);
        // Without an id set, this second save is expected to add a row for user 42 rather than
        // update user 41.
        score.setUserId(42L);
        score.setScore(85F);
        stuScores.saveOrUpdate(score);
        StudentCaseRecordDTO record = new StudentCaseRecordDTO();
        record.setClassId(40L);
        record.setUserId(41L);
        record.setEfficiency(0.5F);
        // Efficiency is recorded only for user 41, at 0.5.
        stuScores.saveEfficiency(List.of(record));
        ClassStudentDTO student = new ClassStudentDTO();
        student.setClassId(40L);
        student.setUserId(41L);
        student.setTeacherId(4L);
        // Only user 41 is listed, with teacher 4.
        List<ClassStudentDTO> students = List.of(student);
        // Only listed students count here: user 41's single score gives 80.0, not the class's (80
        // + 85) / 2.
        assertEquals(80.0, stuScores.getAllClassAvgScore(students).getData().get(0).getAvgScore());
        var efficiency = stuScores.effecClass(students).getData().get(0);
        assertEquals(0.5, efficiency.getAvgScore());
        // Teacher id is expected back from the listed student's entry.
        assertEquals(4L, efficiency.getTeacherId());
        // This average covers every class-40 score for the finance assessment, not just listed
        // students: (80 + 85) / 2 = 82.5, expected as the two-decimal string "82.50".
        assertEquals("82.50", stuScores.getClassEveryAssAvgScore(students).getData().get(0).getFinanceAvgScore());
    }
}
