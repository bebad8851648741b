// Stands in for score-service and its database: serves the three clients' calls and keeps rows in memory.
package com.valvora.score;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valvora.base.BaseDTO;
import com.valvora.classes.beans.ClassStudentDTO;
import com.valvora.daizhang.student.beans.StudentCaseRecordDTO;
import com.valvora.score.beans.AssessmentDTO;
import com.valvora.score.beans.AssessmentStuScoreDTO;
import com.valvora.score.beans.AssessmentTempDTO;
import com.valvora.score.beans.ClassAvgScoreDTO;
import com.valvora.score.beans.EffecClassDTO;
import com.valvora.score.beans.StuScoreDTO;
import com.yzf.accounting.common.base.AjaxResult;
import com.yzf.accounting.common.base.PageResult;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

public class ScoreServiceStub {
    static final AtomicLong ids = new AtomicLong();
    static final Table<AssessmentDTO> assessments = new Table<>();
    static final Table<AssessmentTempDTO> templates = new Table<>();
    static final Table<StuScoreDTO> scores = new Table<>();

    static class Table<T extends BaseDTO> extends ConcurrentSkipListMap<Long, T> {
        AjaxResult<String> save(T row) {
            if (row.getId() == null) row.setId(ids.incrementAndGet());
            put(row.getId(), row);
            return new AjaxResult<>(row.getId().toString());
        }

        AjaxResult<String> del(Long... ids) {
            return new AjaxResult<>(String.valueOf(Stream.of(ids).filter(id -> remove(id) != null).count()));
        }

        List<T> find(Predicate<T> filter) {
            return values().stream().filter(filter).toList();
        }

        PageResult<T> page(BaseDTO query, Predicate<T> filter) {
            List<T> rows = find(filter);
            if (query.getPage() == null || query.getSize() == null) return new PageResult<>(rows, rows.size());
            return new PageResult<>(rows.stream().skip((query.getPage() - 1L) * query.getSize()).limit(query.getSize()).toList(), rows.size());
        }
    }

    @RestController
    @RequestMapping("/assessment")
    public static class Assessments implements AssessmentClientService {
        public AjaxResult<AssessmentDTO> selectById(Long id) { return new AjaxResult<>(assessments.get(id)); }
        public AjaxResult<String> save(AssessmentDTO row) { return assessments.save(row); }
        public AjaxResult<String> update(AssessmentDTO row) { return assessments.save(row); }
        public AjaxResult<String> del(Long id) { return assessments.del(id); }
        public AjaxResult<String> delByIds(Long[] ids) { return assessments.del(ids); }
        public AjaxResult<String> saveBatch(AssessmentDTO row) { return assessments.save(row); }

        public AjaxResult<AssessmentDTO> queryByCode(String code, Long classId) {
            return new AjaxResult<>(assessments.find(a -> code.equals(a.getCode()) && classId.equals(a.getClassId())).stream().findFirst().orElse(null));
        }

        public AjaxResult<PageResult<AssessmentDTO>> queryList(AssessmentDTO query) {
            return new AjaxResult<>(assessments.page(query, a -> query.getClassId() == null || query.getClassId().equals(a.getClassId())));
        }

        public AjaxResult<String> updateBatch(List<AssessmentDTO> list) {
            return new AjaxResult<>(list.stream().map(a -> assessments.save(a).getData()).collect(Collectors.joining(",")));
        }
    }

    @RestController
    @RequestMapping("/assessmentTemp")
    public static class AssessmentTemps implements AssessmentTempClientService {
        public AjaxResult<AssessmentTempDTO> selectById(Long id) { return new AjaxResult<>(templates.get(id)); }
        public AjaxResult<PageResult<AssessmentTempDTO>> queryList(AssessmentTempDTO query) { return new AjaxResult<>(templates.page(query, t -> true)); }
        public AjaxResult<String> save(AssessmentTempDTO row) { return templates.save(row); }
        public AjaxResult<String> update(AssessmentTempDTO row) { return templates.save(row); }
        public AjaxResult<String> del(Long id) { return templates.del(id); }
        public AjaxResult<String> delByIds(Long[] ids) { return templates.del(ids); }
    }

    @RestController
    @RequestMapping("/stuScore")
    public static class StuScores implements StuScoreClientService {
        final Map<String, Float> efficiency = new ConcurrentHashMap<>();

        AjaxResult<Map> scoresOf(BaseDTO query, Function<StuScoreDTO, Long> owner, Long ownerId, Long classId) {
            PageResult<StuScoreDTO> page = scores.page(query, s -> owner.apply(s) != null
                    && (ownerId == null || ownerId.equals(owner.apply(s))) && (classId == null || classId.equals(s.getClassId())));
            AssessmentStuScoreDTO result = new AssessmentStuScoreDTO();
            result.setStuItems(page.getList());
            result.setAssessmentItems(assessments.find(a -> classId == null || classId.equals(a.getClassId())));
            result.setPage(query.getPage() == null ? 0 : query.getPage());
            result.setSize(query.getSize() == null ? 0 : query.getSize());
            result.setTotal(page.getTotal());
            return new AjaxResult<>(new ObjectMapper().convertValue(result, Map.class));
        }

        AjaxResult<String> saveEach(Long[] owners, Float score, Long classId, BiConsumer<StuScoreDTO, Long> owner) {
            return new AjaxResult<>(Stream.of(owners).map(id -> {
                StuScoreDTO row = new StuScoreDTO();
                owner.accept(row, id);
                row.setScore(score);
                row.setClassId(classId);
                return scores.save(row).getData();
            }).collect(Collectors.joining(",")));
        }

        AjaxResult<List<EffecClassDTO>> averages(List<ClassStudentDTO> classStudents, Function<ClassStudentDTO, Stream<Float>> values) {
            return new AjaxResult<>(classStudents.stream().collect(Collectors.groupingBy(ClassStudentDTO::getClassId, LinkedHashMap::new, Collectors.toList()))
                    .values().stream().map(students -> {
                        EffecClassDTO avg = new EffecClassDTO();
                        avg.setClassId(students.get(0).getClassId());
                        avg.setTeacherId(students.get(0).getTeacherId());
                        avg.setAvgScore(students.stream().flatMap(values).mapToDouble(Float::doubleValue).average().orElse(0));
                        return avg;
                    }).toList());
        }

        public AjaxResult<Map> queryList(StuScoreDTO stuScore) { return scoresOf(stuScore, StuScoreDTO::getUserId, stuScore.getUserId(), stuScore.getClassId()); }
        public AjaxResult<Map> userScore(Long userId, Long classId) { return scoresOf(new BaseDTO(), StuScoreDTO::getUserId, userId, classId); }
        public AjaxResult<Map> queryTeamClassList(Long teamId, Long classId) { return scoresOf(new BaseDTO(), StuScoreDTO::getTeamId, teamId, classId); }
        public AjaxResult<Map> queryTeamList(StuScoreDTO stuScore) { return scoresOf(stuScore, StuScoreDTO::getTeamId, stuScore.getTeamId(), stuScore.getClassId()); }
        public AjaxResult<StuScoreDTO> selectById(Long id) { return new AjaxResult<>(scores.get(id)); }
        public AjaxResult<String> saveOrUpdate(StuScoreDTO row) { return scores.save(row); }
        public AjaxResult<String> del(Long id) { return scores.del(id); }
        public AjaxResult<String> delByIds(Long[] ids) { return scores.del(ids); }
        public AjaxResult<String> saveByUserIds(Long[] userIds, Float score, Long classId) { return saveEach(userIds, score, classId, StuScoreDTO::setUserId); }
        public AjaxResult<String> saveByTeamIds(Long[] teamIds, Float score, Long classId) { return saveEach(teamIds, score, classId, StuScoreDTO::setTeamId); }

        public AjaxResult<List<EffecClassDTO>> effecClass(List<ClassStudentDTO> classStudents) {
            return averages(classStudents, s -> Stream.ofNullable(efficiency.get(s.getClassId() + "/" + s.getUserId())));
        }

        public AjaxResult<List<EffecClassDTO>> getAllClassAvgScore(List<ClassStudentDTO> classStudents) {
            return averages(classStudents, s -> scores.find(row -> s.getClassId().equals(row.getClassId()) && s.getUserId().equals(row.getUserId()))
                    .stream().map(StuScoreDTO::getScore));
        }

        public AjaxResult<List<ClassAvgScoreDTO>> getClassEveryAssAvgScore(List<ClassStudentDTO> classStudents) {
            return new AjaxResult<>(classStudents.stream().map(ClassStudentDTO::getClassId).distinct().map(classId -> {
                ClassAvgScoreDTO avg = new ClassAvgScoreDTO();
                avg.setClassId(classId);
                BeanWrapperImpl fields = new BeanWrapperImpl(avg);
                assessments.find(a -> classId.equals(a.getClassId())).forEach(a -> scores.find(s -> a.getId().equals(s.getAssessmentId())).stream()
                        .mapToDouble(StuScoreDTO::getScore).average().ifPresent(v -> fields.setPropertyValue(a.getCode() + "AvgScore", "%.2f".formatted(v))));
                return avg;
            }).toList());
        }

        public AjaxResult saveEfficiency(List<StudentCaseRecordDTO> records) {
            records.forEach(r -> efficiency.put(r.getClassId() + "/" + r.getUserId(), r.getEfficiency()));
            return new AjaxResult<>();
        }

        public AjaxResult<String> deleteByTeamIds(List<Long> teamIds, Long userId) {
            return scores.del(scores.find(s -> teamIds.contains(s.getTeamId())).stream().map(BaseDTO::getId).toArray(Long[]::new));
        }
    }
}
