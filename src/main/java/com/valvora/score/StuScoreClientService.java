/*
 * Declares a Feign client for student and team scores on score-service, with every call mapped
 * under /stuScore. The read calls return an AjaxResult that wraps either a raw Map or lists of
 * score DTOs. The write calls mostly return a String payload. The class-level average calls send a
 * list of ClassStudentDTO as the JSON body. Each method is a separate HTTP request with no shared
 * client state.
 */
package com.valvora.score;

import com.valvora.classes.beans.ClassStudentDTO;
import com.valvora.daizhang.student.beans.StudentCaseRecordDTO;
import com.valvora.score.beans.ClassAvgScoreDTO;
import com.valvora.score.beans.EffecClassDTO;
import com.valvora.score.beans.StuScoreDTO;
import com.yzf.accounting.common.base.AjaxResult;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * contextId stuScore separates this client's Feign configuration from the assessment clients that
 * target the same service.
 */
@FeignClient(value = "score-service", contextId = "stuScore", path = "/stuScore")
public interface StuScoreClientService {
        /**
         * The reply is an untyped Map, so callers must read it by the keys the service puts in.
         */
        @RequestMapping("/list.stu")
        AjaxResult<Map> queryList(@RequestBody StuScoreDTO stuScore);

        //学生查询个人各项成绩
        @RequestMapping("/user")
        AjaxResult<Map> userScore(@RequestParam("userId") Long userId,
                                  @RequestParam("classId") Long classId);

        /**
         * This is the team counterpart of the per-user lookup, with teamId and classId both sent
         * as query parameters.
         */
        @RequestMapping("/team")
        AjaxResult<Map> queryTeamClassList(@RequestParam("teamId") Long teamId,
                                           @RequestParam("classId") Long classId);

        /**
         * This takes the same StuScoreDTO body as queryList but goes to the team listing path.
         */
        @RequestMapping("/list.team")
        AjaxResult<Map> queryTeamList(@RequestBody StuScoreDTO stuScore);

        /**
         * The id is carried in the URL path.
         */
        @RequestMapping("/get/{stuScoreId}")
        AjaxResult<StuScoreDTO> selectById(@PathVariable("stuScoreId") Long stuScoreId);

        /**
         * One endpoint handles both insert and update, and the service decides which one happens.
         */
        @PostMapping("/saveOrUpdate")
        AjaxResult<String> saveOrUpdate(@RequestBody StuScoreDTO stuScore);

        /**
         * The delete is sent as a POST with the id in the path.
         */
        @PostMapping("/del/{stuScoreId}")
        AjaxResult<String> del(@PathVariable("stuScoreId") Long stuScoreId);

        /**
         * The ids array goes as a query parameter rather than as a body.
         */
        @PostMapping("/del.ids")
        AjaxResult<String> delByIds(@RequestParam("ids") Long[] ids);

        //老师给人成绩
        @PostMapping("/save.stu.ids/sore")
        AjaxResult<String> saveByUserIds(@RequestParam("userIds") Long[] userIds,
                                         @RequestParam("score") Float score,
                                         @RequestParam("classId") Long classId);

        //老师给团队成绩
        @PostMapping("/save.team.ids/sore")
        AjaxResult<String> saveByTeamIds(@RequestParam("teamIds") Long[] teamIds,
                                         @RequestParam("score") Float score,
                                         @RequestParam("classId") Long classId);


        //获取班级效能均值
        @PostMapping("/get.effecs")
        AjaxResult<List<EffecClassDTO>> effecClass(@RequestBody List<ClassStudentDTO> classStudents);

        //获取班级各项指标的均值
        @PostMapping("/get.allClassAvgScore")
        AjaxResult<List<EffecClassDTO>> getAllClassAvgScore(@RequestBody List<ClassStudentDTO> classStudents);

        //获取班级每项测评的平均分
        @PostMapping("/get.classEveryAssAvgScore")
        AjaxResult<List<ClassAvgScoreDTO>> getClassEveryAssAvgScore(@RequestBody(required = false) List<ClassStudentDTO> classStudents);

        //保存效能
        @PostMapping("/save.efficiency")
        AjaxResult saveEfficiency(@RequestBody List<StudentCaseRecordDTO> records);

        /**
         * One request carries two kinds of input: the team ids go as the JSON body and userId goes
         * as a query parameter.
         */
        @RequestMapping("/deleteByTeamIds")
        AjaxResult<String> deleteByTeamIds(@RequestBody List<Long> teamIds, @RequestParam("userId") Long userId);

}
